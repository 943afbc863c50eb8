/*
 * Tests the EQ screen's preset list against a bound EQService and the SQLite PresetStore. setUp
 * enables the service and registers its binder; open() builds the screen and waits until the
 * sliders report changes. Helpers drag sliders one pixel at a time, open the preset popup, pick,
 * long-press or save rows and fill the name dialog. They then read back the label, the slider and
 * service band levels, and the stored names. Every slider change needs a drawn frame, because the
 * sliders report their values only when drawn.
 */
package com.fenvaro.equalizer11;

import static org.junit.Assert.assertArrayEquals;
import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Application;
import android.app.Dialog;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.Vibrator;
import android.view.MotionEvent;
import android.view.View;
import android.widget.EditText;
import android.widget.ListView;

import com.fenvaro.equalizer11.service.EQService;
import com.fenvaro.equalizer11.view.EqulizerSeekBar;

import java.util.ArrayList;
import java.util.List;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.shadows.ShadowLooper;
import org.robolectric.shadows.ShadowToast;

import unnamed.BaseEqualizerService;
import unnamed.EqPreset;
import unnamed.PresetStore;

/** The preset row of the EQ screen, with EQService bound and the presets stored in SQLite. */
@RunWith(RobolectricTestRunner.class)
public class PresetsTest {
    private final Application app = RuntimeEnvironment.getApplication();
    private BaseEqualizerService service;
    private ActivityController<EQActivity> controller;
    private EQActivity activity;
    /**
     * One canvas, sized from slider 0, is reused for every slider's frame.
     */
    private Canvas canvas;

    @Before
    public void setUp() {
        EQService eq = Robolectric.buildService(EQService.class).create().get();
        Intent intent = new Intent(app, EQService.class);
        // getService on the binder gives the service the test calls directly; registering the same
        // binder for the screen makes both use it.
        service = ((BaseEqualizerService.LocalBinder) eq.onBind(intent)).getService();
        // Enabled so the sliders accept drags from the start.
        service.setEqEnabled(true);
        shadowOf(app).setComponentNameAndServiceForBindService(new ComponentName(app, EQService.class), eq.onBind(intent));
    }

    @After
    public void tearDown() {
        // Every test here calls open(), so controller is set by the time this runs.
        controller.pause().stop().destroy();
    }

    private void open() {
        controller = Robolectric.buildActivity(EQActivity.class).setup();
        activity = controller.get();
        // The sliders report their changes once the presets are loaded and the service is ready.
        waitFor(() -> EQActivity.getSeekBars(activity)[0].touched);
        EqulizerSeekBar bar = EQActivity.getSeekBars(activity)[0];
        canvas = new Canvas(Bitmap.createBitmap(bar.getWidth(), bar.getHeight(), Bitmap.Config.ARGB_8888));
        drawFrame();
    }

    /** Runs the main looper until done, while the presets load and save on Dispatchers.IO. */
    private static void waitFor(BooleanSupplier done) {
        // At most 300 rounds of 10 ms looper time plus 10 ms of real sleep, so the IO work has
        // real time to finish; an interrupt becomes an assertion failure.
        for (int i = 0; i < 300 && !done.getAsBoolean(); i++) {
            ShadowLooper.idleMainLooper(10, TimeUnit.MILLISECONDS);
            try {
                Thread.sleep(10);
            } catch (InterruptedException e) {
                throw new AssertionError(e);
            }
        }
        ShadowLooper.idleMainLooper();
        assertTrue(done.getAsBoolean());
    }

    /** Robolectric draws no frames; the sliders report their values when drawn. */
    private void drawFrame() {
        for (EqulizerSeekBar bar : EQActivity.getSeekBars(activity)) {
            bar.draw(canvas);
        }
        ShadowLooper.idleMainLooper();
    }

    /** Drags a slider's thumb until it shows db, then lets go. */
    private void slide(int band, int db) {
        EqulizerSeekBar bar = EQActivity.getSeekBars(activity)[band];
        float x = bar.getWidth() / 2f;
        // The drag starts at the thumb's top edge.
        float y = bar.thumbTop;
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_DOWN, x, y, 0));
        // Moves one pixel at a time toward db: up (smaller y) while the shown value is below db,
        // down while it is above, drawing a frame after each move so getCurrentDb stays current;
        // at most 1000 moves. From 0 to 7, for example, y falls pixel by pixel until the slider
        // reads 7.
        for (int i = 0; i < 1000 && bar.getCurrentDb() != db; i++) {
            y += bar.getCurrentDb() < db ? -1 : 1;
            bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_MOVE, x, y, 0));
            drawFrame();
        }
        drawFrame();
        // Releasing at the last position ends the drag; the looper is idled so the change reaches
        // the service.
        bar.dispatchTouchEvent(MotionEvent.obtain(0, 0, MotionEvent.ACTION_UP, x, y, 0));
        ShadowLooper.idleMainLooper();
    }

    private ListView popup() {
        activity.findViewById(R.id.preset_layout).performClick();
        ShadowLooper.idleMainLooper();
        // The list lives in the popup's content view, reached through EQActivity's accessor.
        return EQActivity.getPresetWindow(activity).getContentView().findViewById(R.id.preset_list);
    }

    private View row(ListView list, int position) {
        // setSelection scrolls the row into view. A ListView's children are only its visible rows,
        // so the child index is the position minus the first visible position.
        list.setSelection(position);
        ShadowLooper.idleMainLooper();
        return list.getChildAt(position - list.getFirstVisiblePosition());
    }

    private void choose(int position) {
        ListView list = popup();
        // After the item click, 400 ms of looper time lets delayed work from the choice run, and a
        // frame makes the sliders report their new levels.
        list.performItemClick(row(list, position), position, 0);
        ShadowLooper.idleMainLooper(400, TimeUnit.MILLISECONDS);
        drawFrame();
    }

    private Dialog longPress(int position) {
        ListView list = popup();
        // The long-click listener is called directly, and a dialog has up to 300 ms to appear.
        // Null comes back when no dialog was ever shown.
        list.getOnItemLongClickListener().onItemLongClick(list, row(list, position), position, 0);
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        return ShadowDialog.getLatestDialog();
    }

    private Dialog saveRow() {
        // save_user sits in the popup's root view beside the list, not inside it, and must be
        // visible before it is clicked.
        View save = popup().getRootView().findViewById(R.id.save_user);
        assertEquals(View.VISIBLE, save.getVisibility());
        save.performClick();
        ShadowLooper.idleMainLooper(300, TimeUnit.MILLISECONDS);
        return ShadowDialog.getLatestDialog();
    }

    /**
     * Sets the name and presses OK; each caller decides whether to wait for the dialog to close.
     */
    private void confirm(Dialog dialog, String name) {
        ((EditText) dialog.findViewById(R.id.preset_name_input)).setText(name);
        dialog.findViewById(R.id.dialog_ok).performClick();
    }

    private String label() {
        return EQActivity.getPresetText(activity).getText().toString();
    }

    private static List<String> names(List<EqPreset> presets) {
        List<String> names = new ArrayList<>();
        for (EqPreset preset : presets) {
            names.add(preset.getName());
        }
        return names;
    }

    private List<String> storedNames() {
        // A second PresetStore reads the stored names and is closed in finally, even when reading
        // throws.
        PresetStore store = new PresetStore(app);
        try {
            return names(store.getPresets());
        } finally {
            store.close();
        }
    }

    private int[] sliders() {
        EqulizerSeekBar[] bars = EQActivity.getSeekBars(activity);
        int[] levels = new int[bars.length];
        for (int i = 0; i < bars.length; i++) {
            levels[i] = bars[i].getCurrentDb();
        }
        return levels;
    }

    private int[] serviceBands() {
        int[] levels = new int[EQActivity.getSeekBars(activity).length];
        for (int i = 0; i < levels.length; i++) {
            // These levels are compared directly with getCurrentDb, so the test expects the
            // service to report them in the sliders' units.
            levels[i] = service.getBandLevel(i);
        }
        return levels;
    }

    @Test
    public void choosingAPresetMovesTheSlidersAndTheServiceBands() {
        open();
        choose(1);

        // Row 1 is expected to be Classical, with these five levels.
        int[] classical = {5, 3, -2, 4, 4};
        assertArrayEquals(classical, sliders());
        assertArrayEquals(classical, serviceBands());
        assertEquals("Classical", label());
        assertEquals("Classical", service.getPresetName());
        assertFalse(EQActivity.getPresetWindow(activity).isShowing());
    }

    @Test
    public void aMovedSliderMakesTheLabelAndTheServiceCustomThoughTheServiceNamedAPreset() {
        open();
        choose(1);
        // Moving band 0 off Classical's 5 must turn the label to Custom. After a second of looper
        // time the service's preset name is expected to follow and the save row to show.
        slide(0, 0);
        activity.findViewById(R.id.eq_toggle).performClick();
        ShadowLooper.idleMainLooper();
        assertEquals("Custom", label());

        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Custom", service.getPresetName());
        assertEquals(View.VISIBLE, popup().getRootView().findViewById(R.id.save_user).getVisibility());
    }

    @Test
    public void savedPresetsComeFirstNewestOnTopAndStayAfterReopening() {
        open();
        // A preset is saved from a moved slider; waitFor covers the IO save before the second
        // change.
        slide(0, 7);
        confirm(saveRow(), "Evening");
        waitFor(() -> "Evening".equals(EQActivity.getPresetList(activity).get(0).getName()));
        // Moving band 1 to 6 leaves Evening's levels, so the label is Custom and saving is offered
        // again.
        slide(1, 6);
        assertEquals("Custom", label());
        Dialog dialog = saveRow();
        confirm(dialog, "Night");
        waitFor(() -> !dialog.isShowing());

        // Saved presets come first, newest on top, ahead of the first built-in, Normal. The one
        // just saved becomes current, so save_user is hidden.
        assertEquals(List.of("Night", "Evening", "Normal"), names(EQActivity.getPresetList(activity)).subList(0, 3));
        assertEquals("Night", label());
        assertEquals("Night", service.getPresetName());
        assertEquals(View.GONE, popup().getRootView().findViewById(R.id.save_user).getVisibility());

        // Reopening reads the list and the current preset back. Levels {7, 6, 0, 0, 0} show that
        // Night was saved with both moves, and ten built-ins plus two saved presets give 12 stored
        // rows.
        controller.pause().stop().destroy();
        open();
        assertEquals(List.of("Night", "Evening", "Normal"), names(EQActivity.getPresetList(activity)).subList(0, 3));
        assertArrayEquals(new int[] {7, 6, 0, 0, 0}, EQActivity.getPresetList(activity).get(0).getBandLevels());
        assertEquals("Night", label());
        assertEquals(12, storedNames().size());
    }

    @Test
    public void anEmptyNameIsRefusedInTheDialog() {
        open();
        slide(0, 7);
        Dialog dialog = saveRow();
        // A blank name is refused with an error on the field; the dialog stays open and the store
        // still holds only its 10 built-ins.
        confirm(dialog, "   ");
        ShadowLooper.idleMainLooper();

        assertTrue(dialog.isShowing());
        assertEquals("Enter a name", ((EditText) dialog.findViewById(R.id.preset_name_input)).getError().toString());
        assertEquals(10, storedNames().size());
    }

    @Test
    public void renameAndDeleteChangeTheListAndTheCurrentLabel() {
        PresetStore store = new PresetStore(app);
        // Both are inserted before open with id 0. Night, inserted last, is expected at row 0.
        store.insert(new EqPreset(0, "Evening", new int[] {7, 0, 0, 0, 0}));
        store.insert(new EqPreset(0, "Night", new int[] {0, 6, 0, 0, 0}));
        store.close();
        open();
        ListView list = popup();
        list.performItemClick(row(list, 0), 0, 0);
        assertEquals("Night", label());

        Dialog edit = longPress(0);
        // The long press vibrates once for 30 ms with no delay.
        assertArrayEquals(new long[] {0, 30}, shadowOf((Vibrator) activity.getSystemService(Context.VIBRATOR_SERVICE)).getPattern());
        assertEquals("Night", ((EditText) edit.findViewById(R.id.preset_name_input)).getText().toString());
        // Renaming the current preset renames the label and the service's preset name too.
        confirm(edit, "Late");
        waitFor(() -> !edit.isShowing());
        assertEquals(List.of("Late", "Evening"), names(EQActivity.getPresetList(activity)).subList(0, 2));
        assertEquals("Late", label());
        assertEquals("Late", service.getPresetName());

        Dialog other = longPress(1);
        // Renaming another row leaves the label on Late.
        confirm(other, "Dusk");
        waitFor(() -> !other.isShowing());
        assertEquals(List.of("Late", "Dusk"), names(EQActivity.getPresetList(activity)).subList(0, 2));
        assertEquals("Late", label());

        Dialog delete = longPress(0);
        // Deleting the current preset turns the label and the service to Custom. Dusk then leads
        // both the list and the store, ahead of Normal.
        delete.findViewById(R.id.dialog_delete).performClick();
        waitFor(() -> !delete.isShowing());
        assertEquals("Dusk", EQActivity.getPresetList(activity).get(0).getName());
        assertEquals("Custom", label());
        assertEquals("Custom", service.getPresetName());
        assertEquals(List.of("Dusk", "Normal"), storedNames().subList(0, 2));
    }

    @Test
    public void aBuiltInPresetCannotBeEdited() {
        open();
        int last = EQActivity.getPresetList(activity).size() - 1;
        // The last row is a built-in: a long press shows no dialog at all, only a toast, and the
        // list keeps its 10 rows.
        assertNull(longPress(last));
        assertEquals("Built-in presets can't be edited or deleted", ShadowToast.getTextOfLatestToast());
        assertEquals(10, EQActivity.getPresetList(activity).size());
    }

    @Test
    public void theLabelNamesThePresetWhoseLevelsEqualTheBands() {
        open();
        // Freshly opened, the bands match Flat. One band at 3 matches no preset, while bands 0 and
        // 4 both at 3 match Normal, and the service follows after a second. Band 2 at -1 makes it
        // Custom again.
        assertEquals("Flat", label());
        slide(0, 3);
        assertEquals("Custom", label());
        slide(4, 3);
        assertEquals("Normal", label());
        ShadowLooper.idleMainLooper(1, TimeUnit.SECONDS);
        assertEquals("Normal", service.getPresetName());
        slide(2, -1);
        assertEquals("Custom", label());
    }
}
