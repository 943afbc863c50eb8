/*
 * Runs the marquee light on EQActivity and on a bare activity. The light runs only while music
 * plays and the marquee is enabled. The settings dialog drives the light live: save keeps the
 * changes, while cancel, back or an outside tap bring back the stored ones. Colour items can be
 * added, edited and deleted, but two always stay. The floating overlay needs the draw-overlay
 * permission. Every EQ screen built through eqScreen is recorded and shut down after each test,
 * and the overlay permission is reset, so one test's screens and grants do not reach the next.
 */
package com.fenvaro.marquee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.app.Dialog;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.media.AudioManager;
import android.view.MotionEvent;
import android.view.View;
import android.view.ViewGroup;
import android.view.WindowManager;
import android.widget.Button;
import android.widget.CheckBox;
import android.widget.SeekBar;
import android.widget.TextView;

import androidx.appcompat.app.AlertDialog;
import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.equalizer11.EQActivity;
import com.fenvaro.equalizer11.R;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadow.api.Shadow;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowSettings;
import org.robolectric.shadows.ShadowWindowManagerImpl;

import unnamed.MarqueeColor;
import unnamed.MarqueeColorStore;
import unnamed.MarqueeConfig;

@RunWith(RobolectricTestRunner.class)
public class MarqueeTest {
    /**
     * Controllers of EQ screens this test built; tearDown takes each through pause, stop and
     * destroy.
     */
    private final List<ActivityController<?>> started = new ArrayList<>();

    @After
    public void tearDown() {
        for (ActivityController<?> c : started) {
            c.pause().stop().destroy();
        }
        // Reset because one test grants the permission partway through.
        ShadowSettings.setCanDrawOverlays(false);
    }

    private EQActivity eqScreen(Intent intent) {
        ActivityController<EQActivity> c = Robolectric.buildActivity(EQActivity.class, intent).setup();
        started.add(c);
        // Runs work the screen posted during setup before the test touches it.
        ShadowLooper.idleMainLooper();
        return c.get();
    }

    private static void setMusic(Activity a, boolean playing) {
        shadowOf((AudioManager) a.getSystemService(Context.AUDIO_SERVICE)).setIsMusicActive(playing);
    }

    /** The EQ screen polls the music state on a background thread, then answers on the main one. */
    private static void waitFor(BooleanSupplier done) throws InterruptedException {
        // Up to 100 rounds, each advancing 1 s of looper time and then sleeping 20 ms of real time
        // so the background poll can post its answer. That is about 2 s real and 100 s fake at
        // most, after which the condition must hold.
        for (int i = 0; i < 100 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            Thread.sleep(20);
        }
        assertTrue(done.getAsBoolean());
    }

    private static View find(View v, String text) {
        // contentEquals compares the button's CharSequence text, styled or not, with the wanted
        // label; the search is depth-first and returns the first match.
        if (v instanceof Button && text.contentEquals(((Button) v).getText())) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), text);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    /** Taps a colour item, then returns the picker it opened. */
    private static Dialog tap(RecyclerView list, int position) {
        // Idles first so view holders exist, then idles again so the picker the click opens is
        // shown.
        ShadowLooper.idleMainLooper();
        list.findViewHolderForAdapterPosition(position).itemView.performClick();
        ShadowLooper.idleMainLooper();
        return ShadowDialog.getLatestDialog();
    }

    private static void press(Dialog picker, String button) {
        // find returns null when no button has that text, so a missing button ends in a
        // NullPointerException here.
        find(picker.getWindow().getDecorView(), button).performClick();
        ShadowLooper.idleMainLooper();
    }

    @Test
    public void eqScreenLightRunsAndTurnsOnlyWhileMusicPlays() throws Exception {
        Context app = RuntimeEnvironment.getApplication();
        // commit writes synchronously, so the screen built next already sees the marquee enabled.
        MarqueeConfig.prefs(app).edit().putBoolean("marquee_enable", true).commit();
        EQActivity eq = eqScreen(null);
        MarqueeSweepGradientView light = eq.findViewById(R.id.marquee_view);
        // Enabled, but with no music yet the light stays hidden.
        assertEquals(View.GONE, light.getVisibility());

        setMusic(eq, true);
        waitFor(() -> light.getVisibility() == View.VISIBLE);
        assertTrue(light.isRunning());
        Canvas canvas = new Canvas(Bitmap.createBitmap(100, 160, Bitmap.Config.ARGB_8888));
        // Gives the light a 100 by 160 size, so draw has an area to work with.
        light.layout(0, 0, 100, 160);
        light.draw(canvas);
        float angle = light.drawer.getAngle();
        ShadowLooper.idleMainLooper(200, TimeUnit.MILLISECONDS);
        light.draw(canvas);
        // Drawing before and after 200 ms of looper time must move the angle by more than 0.01.
        assertNotEquals(angle, light.drawer.getAngle(), 0.01f);

        setMusic(eq, false);
        waitFor(() -> light.getVisibility() == View.GONE);
        assertFalse(light.isRunning());

        // Switched off, the light stays off while music plays.
        MarqueeConfig.setMarqueeEnabled(eq, false);
        setMusic(eq, true);
        ShadowLooper.idleMainLooper(3, TimeUnit.SECONDS);
        assertEquals(View.GONE, light.getVisibility());
    }

    @Test
    public void dialogSlidersDriveTheLightSaveKeepsAndCancelRestores() throws Exception {
        MarqueeConfig.setMarqueeEnabled(RuntimeEnvironment.getApplication(), true);
        EQActivity eq = eqScreen(null);
        MarqueeSweepGradientView light = eq.findViewById(R.id.marquee_view);
        setMusic(eq, true);
        waitFor(() -> light.getVisibility() == View.VISIBLE);
        eq.findViewById(R.id.marquee_button).performClick();
        ShadowLooper.idleMainLooper();
        MarqueeSettingsDialog dialog = (MarqueeSettingsDialog) ShadowDialog.getLatestDialog();
        ((MarqueeSeekBarView) dialog.findViewById(R.id.widthView)).setProgress(7);
        ((MarqueeSeekBarView) dialog.findViewById(R.id.speedView)).setProgress(12);
        // Label one above the value: progress 7 reads "8".
        assertEquals("8", ((TextView) dialog.findViewById(R.id.widthTv)).getText().toString());
        assertEquals(7, light.drawer.getMarqueeWidth());
        assertEquals(12, light.drawer.getMarqueeSpeed());
        dialog.findViewById(R.id.marquee_save).performClick();
        assertFalse(dialog.isShowing());
        // Closed while music plays, the light goes on running with the saved style.
        ShadowLooper.idleMainLooper();
        assertEquals(View.VISIBLE, light.getVisibility());
        assertEquals(7, light.drawer.getMarqueeWidth());

        // Settings' marquee row opens the EQ screen with the dialog; it shows what was saved.
        EQActivity again = eqScreen(new Intent(eq, EQActivity.class)
                .putExtra("bundle_is_show_marquee_settings", true));
        MarqueeSettingsDialog second = (MarqueeSettingsDialog) ShadowDialog.getLatestDialog();
        assertTrue(second.isShowing());
        MarqueeSeekBarView width = second.findViewById(R.id.widthView);
        assertEquals(7, width.getValue());
        assertEquals(12, ((MarqueeSeekBarView) second.findViewById(R.id.speedView)).getValue());

        // Cancel: the switch turned off and a new width are dropped, the light gets its stored style.
        MarqueeSwitchButton plain = second.findViewById(R.id.marqueeSwitch);
        // Each switch writes through at once: the plain switch turns the setting off, the icon
        // turns it back on and checks the plain switch, and the plain switch turns both off again.
        // Cancel must undo this.
        plain.performClick();
        assertFalse(MarqueeConfig.isMarqueeEnabled(again));
        second.findViewById(R.id.marqueeSwitch2_icon).performClick();
        assertTrue(MarqueeConfig.isMarqueeEnabled(again) && plain.isChecked());
        plain.performClick();
        assertFalse(MarqueeConfig.isMarqueeEnabled(again) || plain.isChecked());
        width.setProgress(2);
        // Cancel restores the enabled flag and width 7, and applies 7 to this screen's light.
        second.findViewById(R.id.marquee_cancel).performClick();
        assertTrue(MarqueeConfig.isMarqueeEnabled(again));
        assertEquals(7, MarqueeConfig.getWidth(again));
        assertEquals(7, ((MarqueeSweepGradientView) again.findViewById(R.id.marquee_view)).drawer.getMarqueeWidth());
    }

    @Test
    public void backOrAnOutsideTapClosesTheDialogAsCancelDoesAndTheScreenTakesTouchesAgain() {
        MarqueeConfig.setMarqueeEnabled(RuntimeEnvironment.getApplication(), true);
        EQActivity eq = eqScreen(null);
        View toggle = eq.findViewById(R.id.eq_toggle);
        int[] at = new int[2];
        // The toggle's window position is taken once; its centre is the touch target in both
        // rounds.
        toggle.getLocationInWindow(at);
        // First round closes with back, second with an outside tap; both must act as cancel.
        for (boolean back : new boolean[] {true, false}) {
            eq.findViewById(R.id.marquee_button).performClick();
            ShadowLooper.idleMainLooper();
            MarqueeSettingsDialog dialog = (MarqueeSettingsDialog) ShadowDialog.getLatestDialog();
            dialog.findViewById(R.id.marqueeSwitch).performClick();
            assertFalse(MarqueeConfig.isMarqueeEnabled(eq));
            if (back) dialog.onBackPressed();
            else dialog.onTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_OUTSIDE, 0, 0, 0));
            ShadowLooper.idleMainLooper();
            assertFalse(dialog.isShowing());
            assertTrue(MarqueeConfig.isMarqueeEnabled(eq));
            // The mask is hidden once the dialog closes.
            assertEquals(View.GONE, eq.findViewById(R.id.marquee_mask).getVisibility());
            float x = at[0] + toggle.getWidth() / 2f, y = at[1] + toggle.getHeight() / 2f;
            eq.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
            ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
            // A pressed toggle shows the screen receives the touch again after the dialog closes.
            assertTrue(toggle.isPressed());
            // Cancels the gesture so the pressed state does not carry into the next round.
            eq.getWindow().getDecorView().dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_CANCEL, x, y, 0));
        }
    }

    private MarqueeSettingsDialog plainDialog(MarqueeSweepGradientView light) {
        AppCompatActivity a = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MarqueeSettingsDialog dialog = new MarqueeSettingsDialog(a, 600, false, new MarqueeMaskView(a),
                light == null ? new MarqueeSweepGradientView(a) : light, null);
        dialog.show();
        ShadowLooper.idleMainLooper();
        return dialog;
    }

    @Test
    public void coloursAreAddedEditedAndDeletedButTwoAlwaysStay() {
        MarqueeSweepGradientView light = new MarqueeSweepGradientView(RuntimeEnvironment.getApplication());
        MarqueeSettingsDialog dialog = plainDialog(light);
        RecyclerView list = dialog.findViewById(R.id.marqueeRecView);

        // Position 2 is the item after the two stored colours; OK there adds one, giving four
        // items and four drawer colours.
        press(tap(list, 2), "OK");
        assertEquals(4, list.getAdapter().getItemCount());
        assertEquals(4, light.drawer.getColors().length);

        Dialog picker = tap(list, 0);
        ((SeekBar) find(picker.getWindow().getDecorView(), SeekBar.class)).setProgress(255);
        press(picker, "OK");
        assertEquals(0xFFFFE5FF, light.drawer.getColors()[0]);

        // Deleting colour 1 leaves two colours plus the add item.
        press(tap(list, 1), "Delete");
        assertEquals(3, list.getAdapter().getItemCount());
        // With only two colours left, the picker offers no Delete.
        assertNull(find(tap(list, 0).getWindow().getDecorView(), "Delete"));

        dialog.findViewById(R.id.marquee_save).performClick();
        List<MarqueeColor> stored = MarqueeColorStore.getInstance(list.getContext()).getColors();
        assertEquals(2, stored.size());
        assertEquals("#FFFFE5FF", stored.get(0).getColor());
        // The edited first colour and the added one are stored, and the added one keeps the name
        // it got when it was added.
        assertEquals("Color 3", stored.get(1).getName());
    }

    private static View find(View v, Class<?> type) {
        if (type.isInstance(v)) return v;
        if (v instanceof ViewGroup) {
            for (int i = 0; i < ((ViewGroup) v).getChildCount(); i++) {
                View hit = find(((ViewGroup) v).getChildAt(i), type);
                if (hit != null) return hit;
            }
        }
        return null;
    }

    private static boolean overlayShown() {
        WindowManager wm = (WindowManager) RuntimeEnvironment.getApplication().getSystemService(Context.WINDOW_SERVICE);
        // Looks for a marquee light attached as a window of its own through the window manager
        // shadow.
        for (View v : ((ShadowWindowManagerImpl) Shadow.extract(wm)).getViews()) {
            if (v instanceof MarqueeSweepGradientView) return true;
        }
        return false;
    }

    @Test
    public void floatingStaysOffWithoutPermissionAndShowsAnOverlayWithIt() {
        ShadowSettings.setCanDrawOverlays(false);
        EQActivity eq = eqScreen(null);
        eq.findViewById(R.id.marquee_button).performClick();
        ShadowLooper.idleMainLooper();
        MarqueeSettingsDialog dialog = (MarqueeSettingsDialog) ShadowDialog.getLatestDialog();
        CheckBox box = dialog.findViewById(R.id.floatingCheckBox);
        // Without the permission, checking the box is refused: the box stays unchecked, the
        // setting stays off, and an AlertDialog is the latest dialog.
        box.performClick();
        ShadowLooper.idleMainLooper();
        assertFalse(box.isChecked());
        assertFalse(MarqueeConfig.isFloatingEnabled(eq));
        assertTrue(ShadowDialog.getLatestDialog() instanceof AlertDialog);
        assertFalse(overlayShown());
        MarqueeSweepGradientView light = eq.findViewById(R.id.marquee_view);
        // The screen's own light stays visible while the dialog is open.
        assertEquals(View.VISIBLE, light.getVisibility());

        // Granted in the system's settings, the permission screen's result turns it on.
        ShadowSettings.setCanDrawOverlays(true);
        // With the permission now granted, handleResult(1) checks the box, enables floating and
        // adds the overlay.
        dialog.handleResult(1);
        assertTrue(box.isChecked());
        assertTrue(MarqueeConfig.isFloatingEnabled(eq));
        assertTrue(overlayShown());
        assertEquals(View.VISIBLE, eq.findViewById(R.id.marquee_floating_view).getVisibility());
        // Unchecking removes the overlay window.
        box.performClick();
        assertFalse(overlayShown());
        // Only the floating preview goes; the screen's light stays and follows the edits.
        ((MarqueeSeekBarView) dialog.findViewById(R.id.widthView)).setProgress(5);
        assertEquals(View.VISIBLE, light.getVisibility());
        assertEquals(5, light.drawer.getMarqueeWidth());
        assertEquals(View.GONE, eq.findViewById(R.id.marquee_floating_view).getVisibility());

        // Turned on again but cancelled: off as it was when the dialog opened.
        box.performClick();
        assertTrue(overlayShown());
        // Cancel brings back the state from when the dialog opened: overlay gone and floating off.
        dialog.findViewById(R.id.marquee_cancel).performClick();
        assertFalse(overlayShown());
        assertFalse(MarqueeConfig.isFloatingEnabled(eq));
    }
}
