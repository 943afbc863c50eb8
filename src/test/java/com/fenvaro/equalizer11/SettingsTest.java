/*
 * Robolectric tests of the settings screen, opened with or without the from-main extra. They check
 * how its rows reach the rest of the app: preferences read by EQService and EQActivity, a
 * broadcast its own checkbox listens for, results handed back to the caller and activities it
 * starts. waitFor, also used by the other test classes, runs the main looper in small steps while
 * real time passes, so background coroutines can finish before an assertion.
 */
package com.fenvaro.equalizer11;

import static org.junit.Assert.*;
import static org.robolectric.Shadows.shadowOf;

import android.app.*;
import android.content.*;
import android.os.Build;
import android.preference.PreferenceManager;
import android.view.View;
import android.widget.CheckBox;

import androidx.appcompat.widget.Toolbar;

import com.fenvaro.equalizer11.service.EQService;

import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import net.fenvaro.android.xmlparser.PrivacyActivity;
import net.fenvaro.android.xmlparser.feedback.FeedbackActivity;

import org.junit.*;
import org.junit.runner.RunWith;
import org.robolectric.*;
import org.robolectric.shadows.*;
import org.robolectric.util.ReflectionHelpers;

import unnamed.*;

@RunWith(RobolectricTestRunner.class)
public class SettingsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    /**
     * The rows write enable_notification and enable_vibration here, and the service and the EQ
     * screen read them.
     */
    private final SharedPreferences prefs = PreferenceManager.getDefaultSharedPreferences(app);

    @After
    public void forgetTheAppliedTheme() {
        ThemeHelper.applyTheme(0);
    }

    private Settings2Activity open(boolean fromMain) {
        // The key is spelled as the activity reads it; true means the screen came from main, which
        // changes what a theme pick and the marquee row do.
        Intent intent = new Intent(app, Settings2Activity.class).putExtra("bundle_is_form_main", fromMain);
        Settings2Activity settings = Robolectric.buildActivity(Settings2Activity.class, intent).setup().get();
        ShadowLooper.idleMainLooper();
        return settings;
    }

    /** Runs the main looper, letting background coroutines go on, until done holds. */
    public static void waitFor(BooleanSupplier done) {
        // At most 300 rounds of 10 ms looper time plus 10 ms of sleep, about 3 seconds of real
        // time, ending early once done holds.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            // The sleep is real time so threads off the main looper get to run; an interrupt fails
            // the test.
            try { Thread.sleep(10); } catch (InterruptedException e) { throw new AssertionError(e); }
        }
        // If done never held the test fails here; a supplier such as ++ticks[0] > 30 turns waitFor
        // into a fixed wait of 31 rounds.
        assertTrue(done.getAsBoolean());
    }

    @Test
    public void notificationAndVibrationRowsAreFollowedByTheServiceAndTheEqScreen() {
        EQService service = Robolectric.buildService(EQService.class).create().get();
        ShadowNotificationManager shown = shadowOf((NotificationManager) app.getSystemService(Context.NOTIFICATION_SERVICE));
        // The created service posts its notification from a background update, so the count is
        // waited for rather than read at once.
        waitFor(() -> shown.size() == 1);
        EQActivity eq = Robolectric.buildActivity(EQActivity.class).setup().get();
        Settings2Activity settings = open(false);
        // The first click turns enable_notification off and the service removes its notification;
        // the second click turns it back on and the notification returns.
        settings.findViewById(R.id.relNoti).performClick();
        assertFalse(prefs.getBoolean("enable_notification", true));
        waitFor(() -> shown.size() == 0);
        settings.findViewById(R.id.relNoti).performClick();
        waitFor(() -> shown.size() == 1);

        settings.findViewById(R.id.relShake).performClick();
        ShadowLooper.idleMainLooper();
        // Vibration off is stored at once, and the EQActivity built above reads that same value.
        assertFalse(prefs.getBoolean("enable_vibration", true));
        assertFalse(eq.isVibrationEnabled$equalizer11());   // what the preset long press reads
        service.onDestroy();
    }

    @Test
    public void changedRowBroadcastsTheStoredValueTheCheckboxFollowsAndFinishActionCloses() {
        Settings2Activity settings = open(false);
        CheckBox box = settings.findViewById(R.id.changedCheckBox);
        ActionNames actions = ActionNames.Companion.getInstance(app);
        // Clicking the row stores the setting and broadcasts the changed action instead of ticking
        // the box directly.
        settings.findViewById(R.id.relChanged).performClick();
        assertTrue(ChangedSetting.INSTANCE.isEnabled(app));
        List<Intent> sent = shadowOf(app).getBroadcastIntents();
        assertEquals(actions.checkboxChangedAction(), sent.get(sent.size() - 1).getAction());
        assertFalse(box.isChecked());   // until the broadcast arrives
        ShadowLooper.idleMainLooper();
        assertTrue(box.isChecked());

        // The finish action reaches the open settings screen, which finishes.
        app.sendBroadcast(IntentFactory.Companion.createBroadcastIntent(app, actions.finishAction()));
        ShadowLooper.idleMainLooper();
        assertTrue(settings.isFinishing());
    }

    @Test
    public void themePickReopensTheEqScreenFromMainOrHandsBack60AndMarqueeRowAsWritten() {
        for (boolean fromMain : new boolean[] {true, false}) {
            Settings2Activity settings = open(fromMain);
            settings.findViewById(R.id.linTheme).performClick();
            // The theme row starts ThemeActivity for a result with request code 58.
            ShadowActivity.IntentForResult request = shadowOf(settings).getNextStartedActivityForResult();
            assertEquals(58, request.requestCode);
            ThemeActivity themes = Robolectric.buildActivity(ThemeActivity.class, request.intent).setup().get();
            // Picking the second cover ends ThemeActivity with result code 59, which is then
            // handed back to settings by hand.
            themes.findViewById(R.id.img2).performClick();
            assertEquals(59, shadowOf(themes).getResultCode());
            shadowOf(settings).receiveResult(request.intent, 59, shadowOf(themes).getResultIntent());
            // From main, settings opens the EQ screen itself and leaves its own result cancelled;
            // otherwise the next started intent is the theme screen's, and the pick is passed back
            // with code 60.
            assertTrue(settings.isFinishing());
            Intent last = shadowOf(settings).getNextStartedActivity();
            assertEquals((fromMain ? EQActivity.class : ThemeActivity.class).getName(), last.getComponent().getClassName());
            assertEquals(fromMain ? Activity.RESULT_CANCELED : 60, shadowOf(settings).getResultCode());

            Settings2Activity again = open(fromMain);
            // The marquee row always finishes the screen: from main it starts an activity with
            // bundle_is_show_marquee_settings true, otherwise it returns code 61.
            again.findViewById(R.id.relMarquee).performClick();
            assertTrue(again.isFinishing());
            last = shadowOf(again).getNextStartedActivity();
            assertEquals(fromMain, last != null && last.getBooleanExtra("bundle_is_show_marquee_settings", false));
            assertEquals(fromMain ? Activity.RESULT_CANCELED : 61, shadowOf(again).getResultCode());
        }
    }

    @Test
    public void adsStoreMailPrivacyGiftAndGatedEntriesWorkAndHomeAndBackFinish() {
        Settings2Activity settings = open(false);
        ShadowActivity shadow = shadowOf(settings);
        settings.findViewById(R.id.linAds).performClick();
        // With no reward ad available the row shows the stub toast and stays visible.
        assertEquals(settings.getString(R.string.stub_no_reward_ad), ShadowToast.getTextOfLatestToast());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.linAds).getVisibility());
        // Both rows open the store details page for this app's own package.
        for (int row : new int[] {R.id.linRate, R.id.linCheck}) {
            settings.findViewById(row).performClick();
            assertEquals("market://details?id=" + app.getPackageName(), shadow.getNextStartedActivity().getDataString());
        }

        settings.findViewById(R.id.linFeedback).performClick();
        // The queued feedback intent builds FeedbackActivity, whose positive button sends the
        // mail.
        Activity feedback = Robolectric.buildActivity(FeedbackActivity.class, shadow.getNextStartedActivity()).setup().get();
        feedback.findViewById(android.R.id.button1).performClick();
        Intent mail = shadowOf(feedback).getNextStartedActivity();
        assertEquals(Intent.ACTION_SENDTO, mail.getAction());
        // The mail is an ACTION_SENDTO to the feedback address that MyApplication provides.
        assertEquals("mailto:" + ((MyApplication) app).getFeedbackInfo().getEmail(), mail.getDataString());
        settings.findViewById(R.id.linPrivacy).performClick();
        assertEquals(PrivacyActivity.class.getName(), shadow.getNextStartedActivity().getComponent().getClassName());

        assertTrue(((Toolbar) settings.findViewById(R.id.toolbar)).getMenu().findItem(R.id.ml_menu_gift).isVisible());
        assertEquals(View.VISIBLE, settings.findViewById(R.id.relMarquee).getVisibility());
        // Both the toolbar's home item and a back press finish settings.
        assertTrue(shadow.clickMenuItem(android.R.id.home));
        assertTrue(settings.isFinishing());
        settings = open(false);
        settings.onBackPressed();
        assertTrue(settings.isFinishing());

        int sdk = Build.VERSION.SDK_INT;
        // SDK_INT is a static field, so lowering it to one below FeatureSupport's minimum makes a
        // fresh settings screen hide the gated entry.
        ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", FeatureSupport.Companion.getInstance().minSdkVersion() - 1);
        try {
            assertEquals(View.GONE, open(false).findViewById(R.id.sdkGatedEntryLine).getVisibility());
        } finally {
            // Restored in finally so a failed assertion does not leave later tests on the lowered
            // level.
            ReflectionHelpers.setStaticField(Build.VERSION.class, "SDK_INT", sdk);
        }
    }
}
