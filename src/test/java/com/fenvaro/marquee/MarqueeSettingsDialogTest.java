/*
 * Builds a MarqueeSettingsDialog on a bare AppCompatActivity with fresh mask and light views and
 * checks its first-open state. It then follows the "more" button into MarqueeSettings3Activity,
 * changes the width and adds a colour there, and saves. No activity result is delivered here, so
 * the test calls handleResult(22) itself, after the second screen's save, and checks that the
 * dialog and the light's drawer reload the stored values.
 */
package com.fenvaro.marquee;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.equalizer11.R;
import com.fenvaro.marquee.ui.MarqueeSettings3Activity;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowActivity;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

@RunWith(RobolectricTestRunner.class)
public class MarqueeSettingsDialogTest {

    @Test
    public void dialogOpensSwitchedOnAndReloadsWhatTheMoreScreenSaves() {
        AppCompatActivity activity = Robolectric.buildActivity(AppCompatActivity.class).setup().get();
        MarqueeMaskView mask = new MarqueeMaskView(activity);
        MarqueeSweepGradientView light = new MarqueeSweepGradientView(activity);
        MarqueeSettingsDialog dialog = new MarqueeSettingsDialog(activity, 600, false, mask, light, null);
        dialog.show();
        // Runs posted work so the switch, labels and list hold their opening state before the
        // assertions.
        ShadowLooper.idleMainLooper();

        // The first open switches the marquee on; two stored colours and the "add" item are listed.
        MarqueeSwitchButton marqueeSwitch = dialog.findViewById(R.id.marqueeSwitch);
        assertTrue(marqueeSwitch.isChecked());
        assertEquals("11", ((TextView) dialog.findViewById(R.id.widthTv)).getText().toString());
        assertEquals(3, ((RecyclerView) dialog.findViewById(R.id.marqueeRecView)).getAdapter().getItemCount());

        // "More" opens its screen for result 22; what it saves, handleResult(22) shows.
        dialog.findViewById(R.id.cl_settings_more).performClick();
        ShadowActivity.IntentForResult next = shadowOf(activity).getNextStartedActivityForResult();
        assertEquals(MarqueeSettings3Activity.class.getName(), next.intent.getComponent().getClassName());
        assertEquals(22, next.requestCode);

        ActivityController<MarqueeSettings3Activity> more =
                Robolectric.buildActivity(MarqueeSettings3Activity.class, new Intent(next.intent)).setup();
        MarqueeSettings3Activity screen = more.get();
        ((MarqueeSeekBarView) screen.findViewById(R.id.marquee_more_width)).setProgress(4);
        // The label reads one above the slider value: progress 4 shows "5".
        assertEquals("5", ((TextView) screen.findViewById(R.id.marquee_more_width_tv)).getText().toString());
        // A colour added there (the picker's last button is OK) reaches the dialog and the light.
        ShadowLooper.idleMainLooper();
        ((RecyclerView) screen.findViewById(R.id.marquee_more_colors)).findViewHolderForAdapterPosition(2)
                .itemView.performClick();
        ViewGroup content = ShadowDialog.getLatestDialog().findViewById(android.R.id.content);
        // Walks the picker by position: the first child of its content, then that view's last
        // child as the button row, whose last button is clicked.
        ViewGroup picker = (ViewGroup) content.getChildAt(0);
        ViewGroup buttons = (ViewGroup) picker.getChildAt(picker.getChildCount() - 1);
        buttons.getChildAt(buttons.getChildCount() - 1).performClick();
        screen.findViewById(R.id.marquee_more_save).performClick();
        // Save finishes the screen; what it stored is read back only through handleResult below.
        assertTrue(screen.isFinishing());

        dialog.handleResult(22);
        assertEquals("5", ((TextView) dialog.findViewById(R.id.widthTv)).getText().toString());
        // The drawer takes the slider value 4, while the label shows 5.
        assertEquals(4, light.drawer.getMarqueeWidth());
        assertEquals(4, ((RecyclerView) dialog.findViewById(R.id.marqueeRecView)).getAdapter().getItemCount());
        assertEquals(4, light.drawer.getColors().length);
        // Identity check: after the reload the light draws with the same drawer object it exposes.
        assertTrue(light.renderer == light.drawer);
    }
}
