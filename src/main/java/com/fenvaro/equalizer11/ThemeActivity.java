/*
 * Lets the user switch among four themes while showing a banner and a menu with a gift entry. The
 * highlighted thumbnail comes from theme_position in the default preferences. Choosing a different
 * one saves and applies it and stores theme data under the same keys the splash screen writes.
 * Every accepted click then leaves the screen: to EQActivity when the intent flag
 * bundle_is_form_main was set, otherwise back to the caller with result 59. That exit runs in
 * onAdClosed or, when AdsHelper.T0 returns false, at once.
 */
package com.fenvaro.equalizer11;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Build;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.util.Log;
import android.view.Menu;
import android.view.MenuItem;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.LinearLayout;

import androidx.appcompat.widget.Toolbar;

import com.fenvaro.promotion.ads.helper.AdsHelper;

import java.util.ArrayList;

import net.fenvaro.android.xmlparser.gift.GiftListActivity;

import unnamed.AdBannerHelper;
import unnamed.AdCallback;
import unnamed.AppHelper;
import unnamed.BannerFactory;
import unnamed.BaseActivity;
import unnamed.DrawableIds;
import unnamed.GiftDataListener;
import unnamed.GiftUtils;
import unnamed.IntentUtils;
import unnamed.LayoutIds;
import unnamed.MenuIds;
import unnamed.PromoHelper;
import unnamed.StatusBarHelper;
import unnamed.StringIds;
import unnamed.SystemThemeHelper;
import unnamed.ThemeData;
import unnamed.ThemeHelper;
import unnamed.ViewIds;

public class ThemeActivity extends BaseActivity implements View.OnClickListener, GiftDataListener, PromoHelper.Listener {
    public View[] themeViews;
    public SharedPreferences prefs;
    public int currentTheme;
    public LinearLayout adLayout;
    public FrameLayout bannerLayout;
    /**
     * Time of the last accepted click in milliseconds; it starts at 0, so the first click passes.
     */
    public long lastClickTime;

    /**
     * Read from the launching intent; picks where selectTheme sends the user afterwards.
     */
    public boolean fromMain = false;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        // Theme and bar appearance are set before super.onCreate and the layout.
        SystemThemeHelper.applySystemTheme(this);
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.Q) {
            getWindow().setStatusBarContrastEnforced(false);
            getWindow().setNavigationBarContrastEnforced(false);
        }
        StatusBarHelper.of(getWindow(), getWindow().getDecorView()).setLightStatusBar(false);
        StatusBarHelper.of(getWindow(), getWindow().getDecorView()).setLightNavigationBar(false);
        super.onCreate(savedInstanceState);
        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        setContentView(LayoutIds.activity_theme);
        Intent intent = getIntent();
        if (intent != null) {
            fromMain = intent.getBooleanExtra("bundle_is_form_main", false);
        }
        setupViews();
    }

    private void setupViews() {
        Toolbar toolbar = findViewById(ViewIds.toolbar);
        setSupportActionBar(toolbar);
        getSupportActionBar().setTitle(StringIds.fenvaro_themes);
        getSupportActionBar().setDisplayHomeAsUpEnabled(true);
        getSupportActionBar().setHomeButtonEnabled(true);
        themeViews = new View[4];
        themeViews[0] = findViewById(ViewIds.img1);
        themeViews[1] = findViewById(ViewIds.img2);
        themeViews[2] = findViewById(ViewIds.img3);
        themeViews[3] = findViewById(ViewIds.img4);
        for (View item : themeViews) {
            item.setOnClickListener(this);
        }
        currentTheme = prefs.getInt("theme_position", 1);
        // Expects the stored position to be 1 to 4, matching the four views; the thumbnail at
        // position - 1 gets the highlight.
        themeViews[currentTheme - 1].setBackground(getResources().getDrawable(DrawableIds.img_radian_bg));

        bannerLayout = findViewById(ViewIds.fl_banner_layout);
        // The banner is added and attached only when the factory returns a layout.
        adLayout = BannerFactory.INSTANCE.createBanner(this);
        if (adLayout != null) {
            bannerLayout.addView(adLayout);
            AdBannerHelper.attach(this, adLayout, true);
        }
    }

    @Override
    public void onStart() {
        super.onStart();
    }

    @Override
    public void onResume() {
        // Makes onPrepareOptionsMenu run again, so the gift item is rechecked each time the screen
        // resumes.
        invalidateOptionsMenu();
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        AdBannerHelper.detach(this, adLayout, true);
        if (bannerLayout != null) {
            bannerLayout.removeAllViews();
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    @Override
    public boolean onCreateOptionsMenu(Menu menu) {
        getMenuInflater().inflate(MenuIds.menu_recommend_wall, menu);
        return super.onCreateOptionsMenu(menu);
    }

    @Override
    public boolean onPrepareOptionsMenu(Menu menu) {
        try {
            MenuItem giftItem = menu.findItem(ViewIds.ml_menu_gift);
            // Starts true, so a failing availability check still shows the gift item; a menu
            // without the item lands in the NullPointerException catch.
            boolean isGiftEnabled = true;
            try {
                isGiftEnabled = GiftUtils.isGiftEnabled(this);
            } catch (Exception e) {
                e.printStackTrace();
            }
            if (isGiftEnabled) {
                giftItem.setIcon(AppHelper.getGiftIcon());
            } else {
                menu.removeItem(ViewIds.ml_menu_gift);
            }
        } catch (NullPointerException e) {
            e.printStackTrace();
        }
        return super.onPrepareOptionsMenu(menu);
    }


    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home and back both call AdsHelper V0 with the same arguments before leaving.
        if (item.getItemId() == android.R.id.home) {
            AdsHelper.getInstance(getApplication()).V0(this, "", true);
            finish();
            return true;
        }
        if (item.getItemId() == ViewIds.ml_menu_gift) {
            Intent intent = IntentUtils.intentTo(this, GiftListActivity.class);
            startActivity(intent);
            return true;
        }
        return super.onOptionsItemSelected(item);
    }

    /**
     * Stores the new list and rebuilds the menu so the gift icon can change.
     */
    @Override
    public boolean onGiftListUpdated(ArrayList list) {
        AppHelper.updateGiftList(list);
        invalidateOptionsMenu();
        return true;
    }

    @Override
    public void onGiftListEmpty() {
    }


    @Override
    public void onBackPressed() {
        AdsHelper.getInstance(this.getApplication()).V0(this, "", true);
        super.onBackPressed();
    }

    public final void selectTheme(final int index) {
        // Picking the theme already in use skips saving and applying but still runs the exit
        // below.
        if (currentTheme != index) {
            for (int i = 0; i < themeViews.length; i++) {
                if (i == index - 1) {
                    themeViews[i].setBackground(getResources().getDrawable(DrawableIds.img_radian_bg));
                } else {
                    themeViews[i].setBackground(null);
                }
            }

            SharedPreferences.Editor editor = prefs.edit();
            editor.putInt("theme_position", index);
            editor.apply();
            ThemeHelper.applyTheme(index);

            AppHelper.saveThemeData(this, "apply_theme_data", new ThemeData("theme", "" + index));
            Log.v("ThemeActivity", "selTheme position is " + index);
        }
        // When T0 returns true the exit waits for onAdClosed; when it returns false the same exit
        // runs here at once.
        if (!AdsHelper.getInstance(this.getApplication()).T0(this, "", true, new AdCallback() {
            @Override
            public void onAdClosed() {
                if (fromMain) {
                    ThemeActivity.this.startActivity(IntentUtils.intentTo(ThemeActivity.this, EQActivity.class));
                } else {
                    Intent intent = IntentUtils.intentTo(ThemeActivity.this, Settings2Activity.class);
                    // Hands result code 59 and an intent naming Settings2Activity back to the
                    // caller instead of starting anything.
                    ThemeActivity.this.setResult(59, intent);
                }
                ThemeActivity.this.finish();
            }

            @Override
            public void onAdFailed() {
            }
        })) {
            if (fromMain) {
                startActivity(IntentUtils.intentTo(ThemeActivity.this, EQActivity.class));
            } else {
                Intent intent = IntentUtils.intentTo(this, Settings2Activity.class);
                setResult(59, intent);
            }
            finish();
        }
    }

    @Override
    public void onClick(View v) {
        long currentClickTime = System.currentTimeMillis();
        // Clicks within 1000 ms of the last accepted one are dropped without moving lastClickTime.
        // With one accepted at 4000, a tap at 4600 is dropped and one at 5100 goes through.
        if ((currentClickTime - lastClickTime) > 1000) {
            if (v.getId() == ViewIds.img1) {
                selectTheme(1);
            }
            if (v.getId() == ViewIds.img2) {
                selectTheme(2);
            }
            if (v.getId() == ViewIds.img3) {
                selectTheme(3);
            }
            if (v.getId() == ViewIds.img4) {
                selectTheme(4);
            }
            lastClickTime = currentClickTime;
        }
    }

    @Override
    public void onPromoClicked(String promotion) {

    }
}
