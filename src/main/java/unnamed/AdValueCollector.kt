/*
 * Reports the value of paid Google Mobile Ads impressions to Firebase Analytics, and also to the
 * Facebook app events logger when the stored install referrer mentioned Facebook or Instagram.
 * init stores the context, passes one configurer per ad format to AdLoadCallbacks, and starts an
 * install referrer lookup on a background coroutine. Each configurer attaches a PaidEventListener
 * to loaded ads. That listener logs the impression, adds USD micros to a running total that emits
 * an event at a threshold, and updates a per-day total that is reported when the date changes. All
 * totals, dates and referrer flags live in one SharedPreferences file that is opened lazily from
 * the stored context, so init must run before any other member is used.
 */
package unnamed

import android.content.Context
import android.content.SharedPreferences
import android.os.Bundle
import android.os.RemoteException
import android.text.TextUtils
import android.util.Log
import com.android.installreferrer.api.InstallReferrerClient
import com.android.installreferrer.api.InstallReferrerStateListener
import com.android.installreferrer.api.ReferrerDetails
import com.facebook.appevents.AppEventsLogger
import com.google.android.gms.ads.AdValue
import com.google.android.gms.ads.AdView
import com.google.android.gms.ads.OnPaidEventListener
import com.google.android.gms.ads.ResponseInfo
import com.google.android.gms.ads.appopen.AppOpenAd
import com.google.android.gms.ads.interstitial.InterstitialAd
import com.google.android.gms.ads.nativead.NativeAd
import com.google.android.gms.ads.rewarded.RewardedAd
import com.google.firebase.analytics.FirebaseAnalytics
import java.util.Calendar
import java.util.Locale
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.MainScope
import kotlinx.coroutines.launch

object AdValueCollector {
    /**
     * Paid events launch in this scope but on Dispatchers.Default, so the analytics and preference
     * work runs off the main thread.
     */
    private val scope = MainScope()
    /**
     * Threshold in USD micros for the running total. With 10000, impressions of 4000, 4000 and
     * 3000 micros store 4000, then 8000. The third reaches 11000, which emits
     * Total_Ads_Revenue_001 with value 0.011 and resets the stored total to 0.
     */
    var revenueThreshold = 10000

    /**
     * Resolved on first access by calling SharedPrefsProvider, which reads the lateinit context,
     * so touching prefs before init throws UninitializedPropertyAccessException.
     */
    private val prefs by lazy(SharedPrefsProvider)
    /**
     * Assigned by init and used by the prefs provider, the referrer client and the daily Firebase
     * event.
     */
    private lateinit var context: Context

    /**
     * True once a non-empty install referrer has been read and stored; requestInstallReferrer then
     * skips further lookups.
     */
    val isLoadInstallReferrer: Boolean
        get() = prefs.getBoolean("isLoadInstallReferrer", false)
    /**
     * True when the stored referrer contained facebook or instagram; it gates the Facebook
     * AdImpression event.
     */
    val isReferrerByMeta: Boolean
        get() = prefs.getBoolean("isReferrerByMeta", false)

    /**
     * Running USD micros for the date held in the three keys below.
     */
    val userValueRevenue: Long
        get() = prefs.getLong("UserValueRevenue", 0L)
    val userValueDay: Int
        get() = prefs.getInt("UserValueDay", 0)
    val userValueMonth: Int
        get() = prefs.getInt("UserValueMonth", 0)
    /**
     * Zero means no date has been recorded yet, which trackDailyRevenue uses to seed the date on
     * its first call.
     */
    val userValueYear: Int
        get() = prefs.getInt("UserValueYear", 0)

    /**
     * Synchronized on AdValueCollector, the same monitor the listener's threshold block uses, so
     * concurrent paid events cannot interleave reads and writes of the daily keys.
     */
    @Synchronized
    private fun trackDailyRevenue(revenue: Long) {
        val calendar = Calendar.getInstance()
        // MONTH is zero-based, so the stored and reported month runs from 0 to 11.
        val year = calendar.get(Calendar.YEAR)
        val month = calendar.get(Calendar.MONTH)
        val day = calendar.get(Calendar.DAY_OF_MONTH)
        // Read before any write so that, if the day has changed, the previous day's total is still
        // available to report.
        val dayTotal = userValueRevenue
        // On the very first call, the stored date is seeded with today, so the check below matches
        // and the revenue is simply added to the zero total.
        if (userValueYear == 0) {
            setUserValueYear(year)
            setUserValueMonth(month)
            setUserValueDay(day)
        }
        // Same calendar day: add to the running total. For example, a stored 5000 with today's
        // date plus revenue 2000 stores 7000.
        if (userValueDay == day && userValueMonth == month && userValueYear == year) {
            setUserValueRevenue(userValueRevenue + revenue)
            return
        }
        // On a new day, the old total is reported with its old date before being replaced; a zero
        // total sends nothing.
        if (dayTotal > 0L) {
            val firebaseBundle = Bundle()
            firebaseBundle.putLong("RevenueMicro", dayTotal)
            firebaseBundle.putInt("year", userValueYear)
            firebaseBundle.putInt("month", userValueMonth)
            firebaseBundle.putInt("day", userValueDay)
            FirebaseAnalytics.getInstance(context)
                .logEvent("DailyAdsRevenue", firebaseBundle)
        }
        // Roll over to today and start the new day's total with this impression's value alone.
        setUserValueYear(year)
        setUserValueMonth(month)
        setUserValueDay(day)
        setUserValueRevenue(revenue)
    }

    /**
     * Must run before any paid event or property read, because context and prefs depend on it.
     */
    fun init(context: Context) {
        this.context = context
        Log.d("AdmobAdValueCollect", "init: ")
        AdLoadCallbacks.adView(AdViewConfigurer(context))
        AdLoadCallbacks.appOpenAd(AppOpenAdConfigurer(context))
        AdLoadCallbacks.interstitialAd(InterstitialAdConfigurer(context))
        AdLoadCallbacks.rewardedAd(RewardedAdConfigurer(context))
        AdLoadCallbacks.nativeAd(NativeAdConfigurer(context))
        // The lookup only starts the connection here; the result arrives later in
        // InstallReferrerListener.
        GlobalScope.launch(Dispatchers.Default) {
            requestInstallReferrer()
        }
    }

    /**
     * Returns at once once a referrer has been stored; otherwise a new client is built and
     * connected, and the listener closes it after handling the result.
     */
    private fun requestInstallReferrer() {
        if (isLoadInstallReferrer) {
            return
        }
        val client: InstallReferrerClient = InstallReferrerClient.newBuilder(context).build()
        client.startConnection(InstallReferrerListener(client))
    }

    /**
     * Each setter writes one key with apply, which updates the in-memory preferences at once and
     * persists asynchronously, so the getters above see the new value immediately.
     */
    private fun setLoadInstallReferrer(value: Boolean) {
        prefs.edit().putBoolean("isLoadInstallReferrer", value).apply()
    }

    private fun setReferrerByMeta(value: Boolean) {
        prefs.edit().putBoolean("isReferrerByMeta", value).apply()
    }

    private fun setUserValueDay(day: Int) {
        prefs.edit().putInt("UserValueDay", day).apply()
    }

    private fun setUserValueMonth(month: Int) {
        prefs.edit().putInt("UserValueMonth", month).apply()
    }

    private fun setUserValueRevenue(revenue: Long) {
        prefs.edit().putLong("UserValueRevenue", revenue).apply()
    }

    private fun setUserValueYear(year: Int) {
        prefs.edit().putInt("UserValueYear", year).apply()
    }

    /**
     * Passed to AdLoadCallbacks.adView; it gives the Config it receives a callback that hooks paid
     * events on each loaded AdView.
     */
    private class AdViewConfigurer(private val context: Context) : (AdLoadCallbacks.Config) -> Unit {
        override operator fun invoke(builderData: AdLoadCallbacks.Config) {
            builderData.onAdLoaded(
                AdViewPaidListenerSetup(
                    context
                )
            )
        }

        /**
         * Attaches a PaidEventListener labelled with the ad unit id, plus a lookup of the response
         * info, so the ad source is read when each payment arrives rather than at load time.
         */
        private class AdViewPaidListenerSetup(private val context: Context) : (AdView) -> Unit {
            override operator fun invoke(ad: AdView) {
                ad.setOnPaidEventListener(
                    PaidEventListener(
                        context,
                        ad.adUnitId,
                        AdViewResponseInfoFunction(
                            ad
                        )
                    )
                )
            }

            /**
             * Holds the ad so that responseInfo is fetched at the time of each paid event.
             */
            private class AdViewResponseInfoFunction(private val ad: AdView) :
                () -> ResponseInfo? {
                override operator fun invoke(): ResponseInfo? {
                    return ad.responseInfo
                }
            }
        }
    }

    /**
     * Same wiring as AdViewConfigurer, applied to loaded app open ads.
     */
    private class AppOpenAdConfigurer(private val context: Context) : (AdLoadCallbacks.Config) -> Unit {
        override operator fun invoke(builderData: AdLoadCallbacks.Config) {
            builderData.onAdLoaded(
                AppOpenAdPaidListenerSetup(
                    context
                )
            )
        }

        private class AppOpenAdPaidListenerSetup(private val context: Context) : (AppOpenAd) -> Unit {
            override operator fun invoke(ad: AppOpenAd) {
                ad.setOnPaidEventListener(
                    PaidEventListener(
                        context,
                        ad.adUnitId,
                        AppOpenAdResponseInfoFunction(
                            ad
                        )
                    )
                )
            }

            private class AppOpenAdResponseInfoFunction(private val ad: AppOpenAd) :
                () -> ResponseInfo? {
                override operator fun invoke(): ResponseInfo? {
                    return ad.responseInfo
                }
            }
        }
    }

    /**
     * Same wiring as AdViewConfigurer, applied to loaded interstitial ads.
     */
    private class InterstitialAdConfigurer(private val context: Context) : (AdLoadCallbacks.Config) -> Unit {
        override operator fun invoke(builderData: AdLoadCallbacks.Config) {
            builderData.onAdLoaded(
                InterstitialAdPaidListenerSetup(
                    context
                )
            )
        }

        private class InterstitialAdPaidListenerSetup(private val context: Context) :
            (InterstitialAd) -> Unit {
            override operator fun invoke(ad: InterstitialAd) {
                ad.setOnPaidEventListener(
                    PaidEventListener(
                        context,
                        ad.adUnitId,
                        InterstitialAdResponseInfoFunction(
                            ad
                        )
                    )
                )
            }

            private class InterstitialAdResponseInfoFunction(private val ad: InterstitialAd) :
                () -> ResponseInfo? {
                override operator fun invoke(): ResponseInfo? {
                    return ad.responseInfo
                }
            }
        }
    }

    /**
     * Same wiring as AdViewConfigurer, applied to loaded rewarded ads.
     */
    private class RewardedAdConfigurer(private val context: Context) : (AdLoadCallbacks.Config) -> Unit {
        override operator fun invoke(builderData: AdLoadCallbacks.Config) {
            builderData.onAdLoaded(
                RewardedAdPaidListenerSetup(
                    context
                )
            )
        }

        private class RewardedAdPaidListenerSetup(private val context: Context) :
            (RewardedAd) -> Unit {
            override operator fun invoke(ad: RewardedAd) {
                ad.setOnPaidEventListener(
                    PaidEventListener(
                        context,
                        ad.adUnitId,
                        RewardedAdResponseInfoFunction(
                            ad
                        )
                    )
                )
            }

            private class RewardedAdResponseInfoFunction(private val ad: RewardedAd) :
                () -> ResponseInfo? {
                override operator fun invoke(): ResponseInfo? {
                    return ad.responseInfo
                }
            }
        }
    }

    /**
     * Same wiring as AdViewConfigurer, applied to loaded native ads.
     */
    private class NativeAdConfigurer(private val context: Context) : (AdLoadCallbacks.Config) -> Unit {
        override operator fun invoke(builderData: AdLoadCallbacks.Config) {
            builderData.onAdLoaded(
                NativeAdPaidListenerSetup(
                    context
                )
            )
        }

        private class NativeAdPaidListenerSetup(private val context: Context) : (NativeAd) -> Unit {
            override operator fun invoke(ad: NativeAd) {
                // Native ads get a null unit name, so ad_unit_name is stored as null in their
                // events.
                ad.setOnPaidEventListener(
                    PaidEventListener(
                        context,
                        null,
                        NativeAdResponseInfoFunction(
                            ad
                        )
                    )
                )
            }

            private class NativeAdResponseInfoFunction(private val ad: NativeAd) :
                () -> ResponseInfo? {
                override operator fun invoke(): ResponseInfo? {
                    return ad.responseInfo
                }
            }
        }
    }

    /**
     * One instance per loaded ad; it carries that ad's unit name and response info lookup into
     * every paid event it reports.
     */
    class PaidEventListener(
        val context: Context,
        val adUnitName: String?,
        val responseInfoProvider: () -> ResponseInfo?
    ) : OnPaidEventListener {

        override fun onPaidEvent(adValue: AdValue) {
            // Runs on a Default coroutine so the SDK callback returns immediately; events from
            // several ads can therefore run concurrently.
            AdValueCollector.scope.launch(Dispatchers.Default) {
                val valueMicros = adValue.valueMicros
                val currencyCode = adValue.currencyCode
                // Micros to currency units: 1500000 micros becomes 1.5.
                val valueInUnits = valueMicros / 1_000_000.0
                Log.d(
                    "AdmobAdValueCollect",
                    "onPaidEvent: " + currencyCode + valueInUnits
                )
                val firebaseBundle = Bundle()
                firebaseBundle.putDouble("value", valueInUnits)
                firebaseBundle.putString("currency", currencyCode)
                // The precision type is logged as a readable label, and any value outside the four
                // known constants becomes Invalid.
                firebaseBundle.putString(
                    "precisionType", when (adValue.precisionType) {
                    AdValue.PrecisionType.UNKNOWN -> "UNKNOWN"
                    AdValue.PrecisionType.ESTIMATED -> "ESTIMATED"
                    AdValue.PrecisionType.PUBLISHER_PROVIDED -> "PUBLISHER_PROVIDED"
                    AdValue.PrecisionType.PRECISE -> "PRECISE"
                    else -> "Invalid"
                }
                )
                // Null when the ad has no response info or no loaded adapter, and that null is
                // stored in both bundles.
                val adsourceName = responseInfoProvider()?.loadedAdapterResponseInfo?.adSourceName
                firebaseBundle.putString("ad_source", adsourceName)
                firebaseBundle.putString("ad_unit_name", adUnitName)
                FirebaseAnalytics.getInstance(context)
                    .logEvent("Ad_Impression_Revenue", firebaseBundle)
                val facebookId = context.getString(R.string.facebook_app_id)
                val clientToken = context.getString(R.string.facebook_client_token)
                // Both strings must be non-empty before the Facebook logger is used.
                val sourceOk = !TextUtils.isEmpty(facebookId) && !TextUtils.isEmpty(clientToken)
                Log.d("AdmobAdValueCollect", "facebookId is empty!! ")
                // Sends the Meta event only for installs whose stored referrer mentioned facebook
                // or instagram; until a referrer has been stored, the flag reads false.
                if (AdValueCollector.isReferrerByMeta && sourceOk) {
                    val logger = AppEventsLogger.newLogger(context)
                    val params = Bundle()
                    params.putString("precisionType", adValue.precisionType.let {
                        when (it) {
                            AdValue.PrecisionType.UNKNOWN -> "UNKNOWN"
                            AdValue.PrecisionType.ESTIMATED -> "ESTIMATED"
                            AdValue.PrecisionType.PUBLISHER_PROVIDED -> "PUBLISHER_PROVIDED"
                            AdValue.PrecisionType.PRECISE -> "PRECISE"
                            else -> "Invalid"
                        }
                    })
                    params.putString("ad_source", adsourceName)
                    params.putString("ad_unit_name", adUnitName)
                    params.putString("fb_currency", currencyCode)
                    // Sends the same unit value as Firebase as the value to sum, with the currency
                    // in fb_currency.
                    logger.logEvent(
                        "AdImpression",
                        valueInUnits,
                        params
                    )
                }

                // Only USD values are summed here and passed to trackDailyRevenue, so revenue in
                // any other currency never reaches either total. The lock is taken on
                // AdValueCollector, which all ads' listeners share.
                synchronized(AdValueCollector) {
                    if (currencyCode == "USD") {
                        AdValueCollector.prefs.getLong("totalRevenueMicros", 0L).let {
                            val newTotal = it + valueMicros
                            // Below the threshold the new sum is stored. Otherwise the whole sum,
                            // including this impression, is reported and the counter restarts at
                            // zero, so no remainder carries over.
                            if (newTotal < AdValueCollector.revenueThreshold) {
                                AdValueCollector.prefs.edit().putLong("totalRevenueMicros", newTotal).apply()
                            }else {
                                // If reached or exceeded threshold, reset total and send the final event
                                AdValueCollector.prefs.edit().putLong("totalRevenueMicros", 0L).apply()
                                val params2 = Bundle()
                                // For example, a total of 12000 micros is sent as 0.012.
                                params2.putDouble("value", newTotal / 1_000_000.0)
                                params2.putString("currency", "USD")
                                FirebaseAnalytics.getInstance(context).logEvent("Total_Ads_Revenue_001", params2)
                            }
                        }
                    }
                }
                if(currencyCode == "USD") {
                    // Called after the synchronized block has exited; trackDailyRevenue takes the
                    // same lock itself.
                    AdValueCollector.trackDailyRevenue(valueMicros)
                }
            }
        }
    }

    /**
     * Serves as the lazy initializer for prefs; it reads context, so it only works after init.
     */
    private object SharedPrefsProvider : () -> SharedPreferences {
        override operator fun invoke(): SharedPreferences {
            return AdValueCollector.context
                .getSharedPreferences("AdmobAdValueCollect", Context.MODE_PRIVATE)
        }
    }

    /**
     * Receives the connection result and keeps the client so it can query the referrer and then
     * close the connection.
     */
    private class InstallReferrerListener : InstallReferrerStateListener {
        private lateinit var client: InstallReferrerClient

        constructor(client: InstallReferrerClient) {
            this.client = client
        }

        override fun onInstallReferrerSetupFinished(responseCode: Int) {
            var referrer: String? = null
            Log.d("loadInstallReferrer", "responseCode=$responseCode")
            // Only an OK response reads details. Other codes fall through to endConnection and
            // leave isLoadInstallReferrer false, so the next init tries again.
            if (responseCode == InstallReferrerClient.InstallReferrerResponse.OK) {
                var details: ReferrerDetails? = null
                // A RemoteException leaves details null, which is then handled the same as an
                // empty referrer.
                try {
                    details = client.installReferrer
                } catch (e: RemoteException) {
                }

                // Lowercased with Locale.ROOT so the facebook and instagram match ignores case the
                // same way on every device locale.
                referrer = details?.installReferrer?.lowercase(Locale.ROOT)
                // An empty or missing referrer stores nothing, so the lookup repeats on a later
                // init.
                if (!referrer.isNullOrEmpty()) {
                    // Both flags are written together, so a stored referrer always has its Meta
                    // decision recorded; a referrer containing Instagram in any case sets the flag
                    // to true.
                    AdValueCollector.setReferrerByMeta(referrer.contains("facebook") || referrer.contains("instagram"))
                    AdValueCollector.setLoadInstallReferrer(true)

                    val firebaseBundle = Bundle()
                    firebaseBundle.putString("InstallReferrer", referrer)
                    FirebaseAnalytics.getInstance(AdValueCollector.context)
                        .logEvent("InstallReferrer", firebaseBundle)
                }
            }
            client.endConnection()
        }

        /**
         * On a dropped service connection, the client is simply closed; no retry happens here, and
         * the loaded flag stays unset.
         */
        override fun onInstallReferrerServiceDisconnected() {
            client.endConnection()
        }
    }
}
