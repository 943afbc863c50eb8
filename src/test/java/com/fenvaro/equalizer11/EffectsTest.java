/*
 * Runs EQService and the EQ screen together in Robolectric and checks the screen's controls
 * against the AudioEffect objects the service holds. startService creates the service and
 * registers its binder, so the activity's bindService reaches that same instance. Tests then open
 * the screen, drive it with synthetic touches and read the effects back through reflection. State
 * arrives through the binder and background work, so checks poll with waitFor, which idles the
 * main looper and sleeps between looks. stop destroys the screen before the service.
 */
package com.fenvaro.equalizer11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.ComponentName;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.media.audiofx.AudioEffect;
import android.media.audiofx.BassBoost;
import android.media.audiofx.Equalizer;
import android.media.audiofx.Virtualizer;
import android.os.SystemClock;
import android.preference.PreferenceManager;
import android.view.MotionEvent;
import android.view.View;
import android.widget.ImageView;

import com.fenvaro.equalizer11.service.EQService;
import com.fenvaro.equalizer11.view.ArcProgressView;
import com.fenvaro.equalizer11.view.EqulizerSeekBar;
import com.fenvaro.equalizer11.view.VolumeSeekBarView;

import java.lang.reflect.Field;
import java.util.concurrent.Callable;
import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.android.controller.ServiceController;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.BaseEqualizerService;
import unnamed.SkinResourceIds;

/** The EQ screen and EQService, checked on the effects that the service's controller holds. */
@RunWith(RobolectricTestRunner.class)
public class EffectsTest {
    /**
     * The Robolectric application, shared by the service, the screen and the system services the
     * tests read.
     */
    private final Application app = RuntimeEnvironment.getApplication();
    private ServiceController<EQService> serviceController;
    private EQService service;
    private ActivityController<EQActivity> screen;
    private EQActivity activity;

    @Before
    public void startService() {
        // create() alone runs onCreate; no start command is sent here.
        serviceController = Robolectric.buildService(EQService.class).create();
        service = serviceController.get();
        // Registering the binder makes any bindService for EQService connect to this instance, so
        // the screen and the test see the same effects.
        shadowOf(app).setComponentNameAndServiceForBindService(
                new ComponentName(app, EQService.class), service.onBind(new Intent(app, EQService.class)));
    }

    @After
    public void stop() {
        // screen is null when a test never opened it or already destroyed it itself, as the
        // play-button test does.
        if (screen != null) screen.pause().stop().destroy();
        serviceController.destroy();
    }

    /** Opens the EQ screen, waits until it has taken the service's state, and draws it. */
    private void openScreen() throws Exception {
        screen = Robolectric.buildActivity(EQActivity.class).setup();
        activity = screen.get();
        // The screen binds asynchronously. Waiting for its ready flag before drawing keeps the
        // first frame from showing the state from before the bind.
        waitFor(() -> activity.isServiceReady$equalizer11());
        // One frame is drawn because the sliders report their values only when drawn, which
        // Robolectric does not do by itself.
        frame(activity.getWindow().getDecorView());
    }

    private static void waitFor(Callable<Boolean> condition) throws Exception {
        // Up to 300 looks, each idling the main looper and sleeping 10 ms of real time so
        // background threads can progress: about three seconds at most. The final idle and
        // assertion turn a timeout into a test failure.
        for (int i = 0; i < 300 && !condition.call(); i++) {
            ShadowLooper.idleMainLooper();
            Thread.sleep(10);
        }
        ShadowLooper.idleMainLooper();
        assertTrue(condition.call());
    }

    @SuppressWarnings("unchecked")
    private <T extends AudioEffect> T effect(BaseEqualizerService s, String name) throws Exception {
        // The field is declared on BaseEqualizerService, so it is looked up there;
        // getDeclaredField on the runtime subclass would not find it.
        Field field = BaseEqualizerService.class.getDeclaredField("effectController");
        field.setAccessible(true);
        Object controller = field.get(s);
        // The effect field is found by name, such as "equalizer", "bassBoost" or "virtualizer", on
        // the controller's runtime class. Because the cast is unchecked, a wrong type fails only
        // where the caller assigns the result.
        Field effect = controller.getClass().getDeclaredField(name);
        effect.setAccessible(true);
        return (T) effect.get(controller);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, with metaState 0. The event goes through
        // dispatchTouchEvent, so the view's own touch handling runs, and it is recycled once
        // dispatch returns.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    /** One frame of the view, as the screen would draw it. */
    private static void frame(View view) {
        // createBitmap throws for a zero width or height, so the view must already be laid out.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void sliderDragSetsTheEqualizerBand() throws Exception {
        // Enabled before the screen opens so the sliders accept touches.
        service.setEqEnabled(true);
        openScreen();
        EqulizerSeekBar slider = EQActivity.getSeekBars(activity)[1];
        float x = slider.getWidth() / 2f;
        float y = slider.trackRect.top;
        touch(slider, MotionEvent.ACTION_DOWN, x, y);
        // Band levels are in millibels, so the expected 500 is 5 dB: five steps of stepPx upward
        // give one dB each.
        touch(slider, MotionEvent.ACTION_MOVE, x, y - 5 * slider.stepPx);
        // The frame between the move and the release lets the slider report the dragged value.
        frame(slider);
        touch(slider, MotionEvent.ACTION_UP, x, y - 5 * slider.stepPx);
        Equalizer equalizer = effect(service, "equalizer");
        // The band is set asynchronously, so the test polls the effect instead of asserting at
        // once.
        waitFor(() -> equalizer.getBandLevel((short) 1) == 500);
    }

    @Test
    public void toggleSwitchesTheEffectsAndGreysTheSliders() throws Exception {
        // The service is not enabled here, so the first click turns everything on and the second
        // turns it off.
        openScreen();
        ImageView toggle = activity.findViewById(R.id.eq_toggle);
        EqulizerSeekBar slider = EQActivity.getSeekBars(activity)[0];
        Equalizer equalizer = effect(service, "equalizer");
        BassBoost bass = effect(service, "bassBoost");
        Virtualizer virtualizer = effect(service, "virtualizer");

        toggle.performClick();
        // The effects are asserted at once after the click, while the sliders' enabled flag
        // follows later, hence waitFor.
        assertTrue(equalizer.getEnabled() && bass.getEnabled() && virtualizer.getEnabled());
        waitFor(() -> slider.enabled);

        toggle.performClick();
        assertFalse(equalizer.getEnabled() || bass.getEnabled() || virtualizer.getEnabled());
        waitFor(() -> !slider.enabled);
        // The expected icon goes through SkinResourceIds.resolve, so the toggle must show the
        // current skin's variant of eq_off.
        assertEquals(SkinResourceIds.resolve(R.drawable.eq_off),
                shadowOf(toggle.getDrawable()).getCreatedFromResId());
        // A touch on a greyed slider is answered with the "turn on first" toast.
        touch(slider, MotionEvent.ACTION_DOWN, slider.getWidth() / 2f, slider.trackRect.top);
        assertEquals(app.getString(R.string.eq_turn_on_first), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void knobsSetBassAndVirtualizerStrength() throws Exception {
        service.setEqEnabled(true);
        openScreen();
        ArcProgressView bassKnob = activity.findViewById(R.id.bass_knob);
        ArcProgressView virtualizerKnob = activity.findViewById(R.id.virtualizer_knob);
        // Top centre is the middle of the arc (50 of 100); the right edge is 90 of 124 degrees on.
        touch(bassKnob, MotionEvent.ACTION_DOWN, bassKnob.getWidth() / 2f, 0);
        touch(virtualizerKnob, MotionEvent.ACTION_DOWN, virtualizerKnob.getWidth(), virtualizerKnob.getHeight() / 2f);

        // Bass at 50 of 100 gives strength 500 on the 0 to 1000 scale. For the virtualizer, 50 +
        // 50 × 90/124 is about 86.3, which the test expects as 860.
        assertEquals(500, ((BassBoost) effect(service, "bassBoost")).getRoundedStrength());
        assertEquals(860, ((Virtualizer) effect(service, "virtualizer")).getRoundedStrength());
    }

    @Test
    public void volumeBarSetsAndFollowsTheMusicVolume() throws Exception {
        AudioManager audio = app.getSystemService(AudioManager.class);
        // Set before the screen opens so the bar starts at 4.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 4, 0);
        openScreen();
        VolumeSeekBarView bar = activity.findViewById(R.id.volume_bar);
        // The bar's range must be the music stream's own maximum.
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_MUSIC), bar.maxValue);

        // The drag starts at the end of the current progress, 4, and moves three steps of
        // stepWidth right, so release must leave the stream at 4 + 3 = 7.
        float x = bar.progressRect.right;
        float y = bar.getHeight() / 2f;
        touch(bar, MotionEvent.ACTION_DOWN, x, y);
        touch(bar, MotionEvent.ACTION_MOVE, x + 3 * bar.stepWidth, y);
        frame(bar);
        touch(bar, MotionEvent.ACTION_UP, x + 3 * bar.stepWidth, y);
        assertEquals(7, audio.getStreamVolume(AudioManager.STREAM_MUSIC));

        // A volume key elsewhere: the bar follows the system's broadcast.
        audio.setStreamVolume(AudioManager.STREAM_MUSIC, 2, 0);
        // Setting the stream alone is not relied on: the test also sends the broadcast and idles
        // the looper so the screen's receiver runs.
        app.sendBroadcast(new Intent("android.media.VOLUME_CHANGED_ACTION"));
        ShadowLooper.idleMainLooper();
        assertEquals(2, bar.progress);
    }

    @Test
    public void stateComesBackAfterTheServiceRestarts() throws Exception {
        // State set through the service must outlive the instance: after destroy, a freshly
        // created service is expected to rebuild its effects from what was saved.
        service.setEqEnabled(true);
        service.setBandLevel(0, -7);
        service.setBassStrength(600);
        service.setVirtualizerStrength(300);
        service.applyPreset("Rock");
        serviceController.destroy();

        serviceController = Robolectric.buildService(EQService.class).create();
        service = serviceController.get();
        Equalizer equalizer = effect(service, "equalizer");
        assertTrue(equalizer.getEnabled());
        // setBandLevel was given -7 and the Equalizer is expected to hold -700 millibels, that is
        // -7 dB.
        assertEquals(-700, equalizer.getBandLevel((short) 0));
        assertEquals(600, ((BassBoost) effect(service, "bassBoost")).getRoundedStrength());
        assertEquals(300, ((Virtualizer) effect(service, "virtualizer")).getRoundedStrength());
        assertEquals("Rock", service.getPresetName());
    }

    private Notification notification() {
        // Looks the service's notification up by its fixed id; null when none is posted.
        return shadowOf(app.getSystemService(NotificationManager.class))
                .getNotification(BaseEqualizerService.NOTIFICATION_ID);
    }

    private String notificationText() {
        Notification n = notification();
        // EXTRA_TEXT is the notification's text line; null comes back when nothing is posted.
        return n == null ? null : String.valueOf(n.extras.getCharSequence(Notification.EXTRA_TEXT));
    }

    @Test
    public void notificationTogglesTheEqAndGoesWhenTheSettingIsOff() throws Exception {
        openScreen();
        // No enable call here, so the notification first shows the off text.
        waitFor(() -> app.getString(R.string.notification_eq_off).equals(notificationText()));
        Notification shown = notification();
        // The service is in the foreground with it.
        assertEquals(shown, shadowOf(service).getLastForegroundNotification());
        // The content intent must open MainActivity, flagged as coming from the notification.
        assertNotNull(shown.getLargeIcon());
        Intent open = shadowOf(shown.contentIntent).getSavedIntent();
        assertEquals(MainActivity.class.getName(), open.getComponent().getClassName());
        assertTrue(open.getBooleanExtra("bundle_is_from_notification", false));

        // The first action's saved intent is replayed as a start command, as a tap would deliver
        // it, with flags 0 and start id 1.
        serviceController.withIntent(shadowOf(shown.actions[0].actionIntent).getSavedIntent()).startCommand(0, 1);
        assertTrue(((Equalizer) effect(service, "equalizer")).getEnabled());
        // The effect switches at once; the notification text and the screen's sliders follow
        // asynchronously.
        waitFor(() -> app.getString(R.string.notification_eq_on).equals(notificationText()));
        // The screen follows.
        waitFor(() -> EQActivity.getSeekBars(activity)[0].enabled);

        // commit() writes synchronously. Turning the setting off must remove the notification and
        // leave the foreground; turning it on must bring both back.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("enable_notification", false).commit();
        waitFor(() -> notification() == null);
        assertTrue(shadowOf(service).isForegroundStopped());
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("enable_notification", true).commit();
        waitFor(() -> notification() != null && !shadowOf(service).isForegroundStopped());

        // Refused the foreground (a start from the background), it posts the notification as before.
        shadowOf(service).setThrowInStartForeground(new IllegalStateException("not allowed"));
        // With startForeground made to throw, turning the setting off and then on must still post
        // the notification while the service stays out of the foreground.
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("enable_notification", false).commit();
        waitFor(() -> notification() == null);
        PreferenceManager.getDefaultSharedPreferences(app).edit().putBoolean("enable_notification", true).commit();
        waitFor(() -> notification() != null && shadowOf(service).isForegroundStopped());
    }

    @Test
    public void playButtonShowsWhileNoMusicPlaysAndOpensThePlayer() throws Exception {
        openScreen();
        View play = activity.findViewById(R.id.play_button);
        // With no music active, the play button must become visible.
        waitFor(() -> play.getVisibility() == View.VISIBLE);
        play.performClick();
        // The started intent's selector must carry CATEGORY_APP_MUSIC, the category for music
        // player apps.
        Intent player = shadowOf(activity).getNextStartedActivity();
        assertTrue(player.getSelector().hasCategory(Intent.CATEGORY_APP_MUSIC));

        // Marking music active should hide the button at the screen's next poll.
        shadowOf(app.getSystemService(AudioManager.class)).setIsMusicActive(true);
        // The screen polls once a second: each look lets a second pass.
        waitFor(() -> {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            return play.getVisibility() == View.GONE;
        });

        // Destroying the screen here and clearing the field keeps stop() from destroying it a
        // second time.
        screen.pause().stop().destroy();
        screen = null;
        // The screen's service connection must be among those unbound, so destroying the screen
        // releases its binding.
        assertTrue(shadowOf(app).getUnboundServiceConnections().contains(EQActivity.getServiceConnection(activity)));
    }
}
