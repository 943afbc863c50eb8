package com.fenvaro.equalizer11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Application;
import android.content.Intent;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvaro.equalizer11.service.EQService;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowLooper;

import unnamed.PrefsHelper;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    private MainActivity startMain() {
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The next activity of this app that was started (the permission request is skipped). */
    private static String nextStarted(Activity activity) {
        Intent intent;
        do {
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void firstStartShowsTheGuideOverMainAndALaterStartDoesNot() {
        MainActivity main = startMain();
        assertEquals(GuideActivity.class.getName(), nextStarted(main));

        // Leaving the guide (back on its first page) returns to the main screen and clears the flag.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        guide.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(guide.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(guide));

        assertNull(nextStarted(startMain()));
    }

    @Test
    public void mainButtonsOpenTheEqualizerSettingsAndThemes() {
        PrefsHelper.INSTANCE.setShowGuide(app, false);
        MainActivity main = startMain();
        main.findViewById(R.id.vi_start).performClick();
        assertEquals(EQActivity.class.getName(), nextStarted(main));
        main.findViewById(R.id.vi_settings).performClick();
        assertEquals(Settings2Activity.class.getName(), nextStarted(main));
        main.findViewById(R.id.vi_theme).performClick();
        assertEquals(ThemeActivity.class.getName(), nextStarted(main));
    }

    @Test
    public void mainStartsTheEqualizerService() {
        MainActivity main = startMain();
        Intent service = shadowOf(main).getNextStartedService();
        assertEquals(EQService.class.getName(), service.getComponent().getClassName());
    }

    @Test
    public void eachScreenOpensWithItsLayout() {
        assertNotNull(startMain().findViewById(R.id.vi_theme));

        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        assertEquals(guide.getString(R.string.guide_title_01),
                ((TextView) guide.findViewById(R.id.tv_title)).getText().toString());
        assertNotNull(guide.findViewById(R.id.view_pager));

        Activity splash = Robolectric.buildActivity(AppSplashActivity.class).setup().get();
        assertNotNull(splash.findViewById(R.id.start_tv));
        assertNotNull(splash.findViewById(R.id.img4));

        AppCompatActivity settings = Robolectric.buildActivity(Settings2Activity.class).setup().get();
        assertEquals(settings.getString(R.string.fenvaro_settings), settings.getSupportActionBar().getTitle().toString());
        assertNotNull(settings.findViewById(R.id.notificationCheckBox));

        AppCompatActivity themes = Robolectric.buildActivity(ThemeActivity.class).setup().get();
        assertEquals(themes.getString(R.string.fenvaro_themes), themes.getSupportActionBar().getTitle().toString());
        assertNotNull(themes.findViewById(R.id.img1).getBackground());
    }
}
