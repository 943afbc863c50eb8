/*
 * Robolectric tests that start the app's screens and follow which activity each one opens next,
 * reading the shadow's queue of started intents through nextStarted. The main screen shows the
 * guide on a first start, forwards clicks and notification starts, and starts EQService. The guide
 * pages through four titles and returns to main, and the splash screen stores a picked cover.
 * Shared state lives in the default preferences, in PrefsHelper's guide flag and in ThemeHelper's
 * applied theme, which the @After hook resets so one test's theme pick does not carry into the
 * next.
 */
package com.fenvaro.equalizer11;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.Manifest;
import android.app.*;
import android.content.*;
import android.content.pm.PackageManager;
import android.graphics.Paint;
import android.preference.PreferenceManager;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.fenvaro.equalizer11.service.EQService;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.*;

import unnamed.ActionConfig;
import unnamed.IntentFactory;
import unnamed.PrefsHelper;
import unnamed.ThemeHelper;

@RunWith(RobolectricTestRunner.class)
public class ScreensTest {
    private final Application app = RuntimeEnvironment.getApplication();

    @After
    public void forgetTheAppliedTheme() {
        // ThemeHelper keeps the applied theme outside any one activity, so it is set back to 0
        // after each test; the splash test applies 3.
        ThemeHelper.applyTheme(0);
    }

    private MainActivity startMain() {
        // Starting from the launch intent gives MainActivity the intent a launcher tap would give,
        // with no notification extra.
        Intent launch = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
        MainActivity main = Robolectric.buildActivity(MainActivity.class, launch).setup().get();
        // Idling runs work the activity posted during setup, so an activity it starts after a post
        // is queued before the test reads the queue.
        ShadowLooper.idleMainLooper();
        return main;
    }

    /** The next activity of this app that was started (the permission request is skipped). */
    private static String nextStarted(Activity activity) {
        Intent intent;
        do {
            // Each call removes one intent from this activity's queue, so calls in a row see
            // successive starts; an intent with no component is dropped and the loop reads on.
            intent = shadowOf(activity).getNextStartedActivity();
        } while (intent != null && intent.getComponent() == null);
        // Null means the queue ran dry: the activity started no explicit activity since the last
        // read.
        return intent == null ? null : intent.getComponent().getClassName();
    }

    @Test
    public void firstStartShowsTheGuideOverMainAndALaterStartDoesNot() {
        MainActivity main = startMain();
        // The show-guide flag is still set, so a first start puts the guide on top of main.
        assertEquals(GuideActivity.class.getName(), nextStarted(main));

        // Leaving the guide (back on its first page) returns to the main screen and clears the flag.
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        // Back on the guide's first page finishes the guide rather than stepping back.
        guide.getOnBackPressedDispatcher().onBackPressed();
        assertTrue(guide.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(guide));

        // A fresh MainActivity has its own empty queue, and with the flag now cleared it starts
        // nothing, so the read is null.
        assertNull(nextStarted(startMain()));
    }

    @Test
    public void mainButtonsOpenTheEqualizerSettingsAndThemes() {
        // With the guide flag off the guide is not queued, so the first read after each click is
        // the screen that click opened.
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
        // The guide opens on its first page, so the title is the first of its four.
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
        // The theme screen marks the cover of the stored theme with a background, and with nothing
        // stored that is the first cover.
        assertNotNull(themes.findViewById(R.id.img1).getBackground());
    }

    @Test
    public void guidePagesThroughFourTitlesToStartWhichLeadsToMainOnce() {
        GuideActivity guide = Robolectric.buildActivity(GuideActivity.class).setup().get();
        TextView title = guide.findViewById(R.id.tv_title);
        TextView next = guide.findViewById(R.id.btn_next);
        ViewGroup dots = guide.findViewById(R.id.dots_container);
        // One dot per guide page.
        assertEquals(4, dots.getChildCount());
        // One click moves to page two so that the back press below has a middle page to step back
        // from; the loop then starts on page one again.
        next.performClick();
        guide.getOnBackPressedDispatcher().onBackPressed();   // a middle page steps back
        assertFalse(guide.isFinishing());
        int[] titles = {R.string.guide_title_01, R.string.guide_title_02, R.string.guide_title_03, R.string.guide_title_04};
        for (int page = 0; page < 4; page++) {
            assertEquals(guide.getString(titles[page]), title.getText().toString());
            // Pages one to three show the next text, and only the fourth shows the start text, in
            // its own colour and underlined.
            assertEquals(guide.getString(page < 3 ? R.string.fenvaro_next : R.string.fenvaro_start), next.getText().toString());
            assertEquals(guide.getColor(page < 3 ? R.color.guide_btn_next : R.color.guide_btn_start), next.getCurrentTextColor());
            assertEquals(page == 3, (next.getPaintFlags() & Paint.UNDERLINE_TEXT_FLAG) != 0);
            // After 300 ms of looper time the current dot must be wider than the following one; on
            // page four (page + 1) % 4 wraps round to the first dot.
            ShadowLooper.idleMainLooper(300, java.util.concurrent.TimeUnit.MILLISECONDS);
            assertTrue(dots.getChildAt(page).getWidth() > dots.getChildAt((page + 1) % 4).getWidth());
            // On the fourth page this click is the start button, which finishes the guide.
            next.performClick();
        }
        assertTrue(guide.isFinishing());
        assertEquals(MainActivity.class.getName(), nextStarted(guide));
        // Leaving through start clears the show-guide flag, as leaving by back does.
        assertFalse(PrefsHelper.INSTANCE.isShowGuide(app));
    }

    @Test
    public void splashStoresThePickedCoverButNotTheFirstAndOpensTheEqScreen() {
        SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);
        // A start with the first cover, the one already marked, stores no theme_position at all.
        Robolectric.buildActivity(AppSplashActivity.class).setup().get().findViewById(R.id.start_tv).performClick();
        assertFalse(prefs.contains("theme_position"));
        Activity splash = Robolectric.buildActivity(AppSplashActivity.class).setup().get();
        assertNotNull(splash.findViewById(R.id.img1).getBackground());
        splash.findViewById(R.id.img3).performClick();
        // Picking the third cover moves the mark: the first cover loses its background and the
        // third gains one.
        assertNull(splash.findViewById(R.id.img1).getBackground());
        assertNotNull(splash.findViewById(R.id.img3).getBackground());
        splash.findViewById(R.id.start_tv).performClick();
        // Start now stores 3, applies it through ThemeHelper and sets first_enter_app to false,
        // then opens the EQ screen and finishes.
        assertEquals(3, prefs.getInt("theme_position", 1));
        assertEquals(3, ThemeHelper.getTheme());
        assertFalse(prefs.getBoolean("first_enter_app", true));
        assertEquals(EQActivity.class.getName(), nextStarted(splash));
        assertTrue(splash.isFinishing());
    }

    @Test
    public void mainForwardsNotificationStartsTellsTheServiceOnAGrantAndRestartsOnTheAction() {
        PrefsHelper.INSTANCE.setShowGuide(app, false);
        ShadowNotificationManager shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // With notifications off, the service's own first update posts nothing, so the single
        // notification counted later can only come from the grant.
        shown.setNotificationsEnabled(false);
        EQService service = Robolectric.buildService(EQService.class).create().get();
        // The notification extra makes MainActivity forward straight to the EQ screen, both on
        // creation and when the same intent arrives again through newIntent.
        Intent fromNotification = new Intent(app, MainActivity.class).putExtra("bundle_is_from_notification", true);
        ActivityController<MainActivity> controller = Robolectric.buildActivity(MainActivity.class, fromNotification).setup();
        MainActivity main = controller.get();
        assertEquals(EQActivity.class.getName(), nextStarted(main));
        controller.newIntent(fromNotification);
        assertEquals(EQActivity.class.getName(), nextStarted(main));

        ShadowActivity.PermissionsRequest asked = shadowOf(main).getLastRequestedPermission();
        // The permission request's intent has no component, which is why nextStarted skips it.
        assertArrayEquals(new String[] {Manifest.permission.POST_NOTIFICATIONS}, asked.requestedPermissions);
        int[] ticks = {0};
        SettingsTest.waitFor(() -> ++ticks[0] > 30);   // the service's own update finds notifications off
        assertEquals(0, shown.size());
        shown.setNotificationsEnabled(true);
        // Granting with notifications now enabled makes MainActivity tell the service, which then
        // posts exactly one notification.
        main.onRequestPermissionsResult(asked.requestCode, asked.requestedPermissions,
                new int[] {PackageManager.PERMISSION_GRANTED});
        SettingsTest.waitFor(() -> shown.size() == 1);

        // MainActivity answers the restart broadcast by starting a new MainActivity and finishing
        // itself.
        app.sendBroadcast(IntentFactory.Companion.createBroadcastIntent(app, ActionConfig.getInstance(app).restartAction()));
        ShadowLooper.idleMainLooper();
        assertEquals(MainActivity.class.getName(), nextStarted(main));
        assertTrue(main.isFinishing());
        // The service is taken down so its updates end with this test.
        service.onDestroy();
    }
}
