/*
 * Checks the EQ screen's layout and its two preset dialogs under Robolectric. Each test gets a
 * fresh activity taken through create, start and resume in setUp, and tearDown destroys it, so no
 * view or dialog state carries over between tests. Dialogs are reached through ShadowDialog's
 * latest dialog or held directly.
 */
package com.fenvaro.equalizer11;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;

import android.app.Dialog;
import android.view.ViewGroup;
import android.widget.PopupWindow;

import com.fenvaro.eqlibrary.view.MyEditText;
import com.fenvaro.equalizer11.view.ArcProgressView;
import com.fenvaro.equalizer11.view.EqulizerSeekBar;
import com.fenvaro.equalizer11.view.VolumeSeekBarView;

import java.util.concurrent.TimeUnit;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;

import unnamed.EqBands;
import unnamed.PresetEditDialog;

@RunWith(RobolectricTestRunner.class)
public class EQActivityTest {
    private ActivityController<EQActivity> controller;
    private EQActivity activity;

    @Before
    public void setUp() {
        controller = Robolectric.buildActivity(EQActivity.class).setup();
        activity = controller.get();
    }

    @After
    public void tearDown() {
        controller.pause().stop().destroy();
    }

    @Test
    public void opensWithBandSlidersKnobsAndVolume() {
        ViewGroup bands = activity.findViewById(R.id.eq_container);
        // One EqulizerSeekBar per band: the container's child count must equal EqBands' count, and
        // every child must be a slider.
        assertEquals(EqBands.Companion.getCount(), bands.getChildCount());
        for (int i = 0; i < bands.getChildCount(); i++) {
            assertTrue(bands.getChildAt(i) instanceof EqulizerSeekBar);
        }
        assertTrue(activity.findViewById(R.id.bass_knob) instanceof ArcProgressView);
        assertTrue(activity.findViewById(R.id.virtualizer_knob) instanceof ArcProgressView);
        assertTrue(activity.findViewById(R.id.volume_bar) instanceof VolumeSeekBarView);
        assertNotNull(activity.findViewById(R.id.eq_toggle));
    }

    @Test
    public void saveRowOfThePresetPopupOpensTheAddDialog() {
        // Clicking the preset row shows the popup, which is reached through EQActivity's static
        // accessor.
        activity.findViewById(R.id.preset_layout).performClick();
        PopupWindow popup = EQActivity.getPresetWindow(activity);
        assertTrue(popup.isShowing());

        popup.getContentView().findViewById(R.id.save_user).performClick();
        // Advancing the main looper 300 ms lets a dialog shown after a delay of up to that long
        // appear before ShadowDialog is asked for the latest one.
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);

        Dialog dialog = ShadowDialog.getLatestDialog();
        assertTrue(dialog.isShowing());
        assertTrue(dialog.findViewById(R.id.preset_name_input) instanceof MyEditText);
        assertNotNull(dialog.findViewById(R.id.dialog_ok));
    }

    @Test
    public void editDialogOpensWithThePresetName() {
        // The edit dialog is built directly with a name. After showDelayed(300) and 300 ms of
        // looper time it must be showing, with that name in its field and a delete button present.
        PresetEditDialog dialog = new PresetEditDialog(activity, "Evening");
        dialog.showDelayed(300);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);

        assertTrue(dialog.isShowing());
        MyEditText input = dialog.findViewById(R.id.preset_name_input);
        assertEquals("Evening", input.getText().toString());
        assertNotNull(dialog.findViewById(R.id.dialog_delete));
    }
}
