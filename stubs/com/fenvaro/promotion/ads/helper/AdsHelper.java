// Stand-in for the promotion library's ads helper (com.fenvaro.promotion), which no registry serves:
// it shows no ads, every interstitial reports "not shown", and ad removal answers unpaid.
package com.fenvaro.promotion.ads.helper;

import android.app.Activity;
import android.app.Application;
import android.view.ViewGroup;

import androidx.lifecycle.LiveData;
import androidx.lifecycle.MutableLiveData;

import unnamed.AdCallback;
import unnamed.AdsListener;
import unnamed.InterstitialCallback;
import unnamed.LoadedAd;

public final class AdsHelper {
    private static AdsHelper instance;

    /** Whether ads are removed: false (unpaid) unless a test sets it. */
    private static boolean removeAds;

    private final MutableLiveData<Boolean> removeAdsLiveData = new MutableLiveData<>(removeAds);

    private AdsHelper() {
    }

    public static synchronized AdsHelper getInstance(Application application) {
        if (instance == null) {
            instance = new AdsHelper();
        }
        return instance;
    }

    /** For tests only: the app never calls it, since no purchase can be made here. */
    public static synchronized void setRemoveAdsForTest(boolean removed) {
        removeAds = removed;
        if (instance != null) {
            instance.removeAdsLiveData.setValue(removed);
        }
    }

    public boolean isRemoveAds() {
        return removeAds;
    }

    public LiveData<Boolean> getRemoveAdsLiveData() {
        return removeAdsLiveData;
    }

    /** No ad source here, so nothing is preloaded. */
    public void preloadAds(Activity activity) {
    }

    /**
     * Shows an interstitial when one is ready; none ever is, so it returns false at once, calls no
     * callback, and the caller goes on.
     */
    public boolean showInterstitialAd(Activity activity, String placement, boolean force,
                                      InterstitialCallback callback) {
        return false;
    }

    /** The interstitial on leaving a screen (settings): nothing is shown. */
    public boolean U0(Activity activity, String placement, boolean force) {
        return false;
    }

    /** The interstitial on leaving a screen (themes): nothing is shown. */
    public boolean V0(Activity activity, String placement, boolean force) {
        return false;
    }

    /** The interstitial with a close callback (themes): nothing is shown, so it returns false. */
    public boolean T0(Activity activity, String placement, boolean force, AdCallback callback) {
        return false;
    }

    /** No native ad can load: the container stays empty and the listener hears the failure. */
    public void loadBigBanner(Activity activity, ViewGroup container, String placement, int style,
                              boolean collapsible, AdsListener<LoadedAd> listener) {
        if (listener != null) {
            listener.onAdsFailedToLoad("no ad source");
        }
    }

    public void destroyBigBanner(ViewGroup container) {
        if (container != null) {
            container.removeAllViews();
        }
    }
}
