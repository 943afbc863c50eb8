/*
 * Shows the first-run theme picker: four cover views stand for themes 1 to 4, and the first is
 * highlighted to match the default selection. Taps only change selectedTheme and the highlight.
 * The start text then stores and applies the choice, saves it as theme data, marks first_enter_app
 * false and moves on to EQActivity. If the activity is destroyed while first_enter_app is still
 * true, AppHelper.onFirstLaunch is called with the application.
 */
package com.fenvaro.equalizer11;

import android.content.Intent;
import android.content.SharedPreferences;
import android.graphics.Color;
import android.os.Bundle;
import android.preference.PreferenceManager;
import android.view.View;
import android.view.Window;
import android.widget.TextView;

import com.fenvaro.equalizer11.view.CoverView;

import unnamed.AppHelper;
import unnamed.BaseActivity;
import unnamed.ContinueListener;
import unnamed.DrawableIds;
import unnamed.IntentUtils;
import unnamed.LayoutIds;
import unnamed.ThemeData;
import unnamed.ThemeHelper;
import unnamed.ViewIds;

/**
 * 启动界面
 */
@Deprecated
public class AppSplashActivity extends BaseActivity implements View.OnClickListener {

    public CoverView[] coverViews;
    public SharedPreferences prefs;
    public int selectedTheme = 1;

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        prefs = PreferenceManager.getDefaultSharedPreferences(this);
        setContentView(LayoutIds.activity_app_splash);
        Window window = getWindow();
        // Content is laid out behind the status and navigation bars, which are made transparent
        // below.
        window.getDecorView().setSystemUiVisibility(View.SYSTEM_UI_FLAG_LAYOUT_FULLSCREEN | View.SYSTEM_UI_FLAG_LAYOUT_HIDE_NAVIGATION | View.SYSTEM_UI_FLAG_LAYOUT_STABLE);
        window.setStatusBarColor(Color.TRANSPARENT);
        window.setNavigationBarColor(Color.TRANSPARENT);
        initView();
    }

    private void initView() {
        TextView textView = findViewById(ViewIds.start_tv);
        textView.setOnClickListener(new ContinueListener() {
            @Override
            public void onSkip() {
            }

            @Override
            public void onContinue() {
                SharedPreferences.Editor editor = prefs.edit();
                // Theme 1 is neither written nor applied here; ThemeActivity reads a missing
                // theme_position as 1.
                if (1 != selectedTheme) {
                    editor.putInt("theme_position", selectedTheme);
                    ThemeHelper.applyTheme(selectedTheme);
                }
                ThemeData themeData = new ThemeData("theme", "" + selectedTheme);
                AppHelper.saveThemeData(AppSplashActivity.this, "apply_theme_data", themeData);
                // apply() updates the in-memory preferences at once, so the onDestroy check after
                // finish() already sees false and skips onFirstLaunch.
                editor.putBoolean("first_enter_app", false);
                editor.apply();
                startEqActivity();
            }
        });
        // Array position i stands for theme i + 1; selectTheme and onClick rely on that order.
        coverViews = new CoverView[4];
        coverViews[0] = findViewById(ViewIds.img1);
        coverViews[1] = findViewById(ViewIds.img2);
        coverViews[2] = findViewById(ViewIds.img3);
        coverViews[3] = findViewById(ViewIds.img4);
        for (CoverView item : coverViews) {
            item.setOnClickListener(this);
        }
        coverViews[0].setBackground(getResources().getDrawable(DrawableIds.img_radian_bg));
    }

    public void startEqActivity() {
        Intent intent = IntentUtils.intentTo(this, EQActivity.class);
        startActivity(intent);
        finish();
    }

    @Override
    public void onResume() {
        super.onResume();
    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        if (prefs != null && prefs.getBoolean("first_enter_app", true)) {
            AppHelper.onFirstLaunch(getApplication());
        }
    }

    @Override
    public void onPause() {
        super.onPause();
    }

    /**
     * index is 1-based: selectTheme(3) highlights coverViews[2] and clears the other three
     * backgrounds.
     */
    private void selectTheme(int index) {
        selectedTheme = index;
        for (int i = 0; i < coverViews.length; i++) {
            if (i == index - 1) {
                coverViews[i].setBackground(getResources().getDrawable(DrawableIds.img_radian_bg));
            } else {
                coverViews[i].setBackground(null);
            }
        }
    }

    @Override
    public void onClick(View v) {
        // Clicks from any other view leave the selection unchanged.
        if (v.getId() == ViewIds.img1) {
            selectTheme(1);
        } else if (v.getId() == ViewIds.img2) {
            selectTheme(2);
        } else if (v.getId() == ViewIds.img3) {
            selectTheme(3);
        } else if (v.getId() == ViewIds.img4) {
            selectTheme(4);
        }
    }
}
