/*
 * Robolectric tests of the custom views: the app's and the library's band sliders, the volume bar,
 * the band row, the clearable edit text and the knob, plus a check that DrawableIds matches
 * R.drawable. layout places each view in a plain activity at an exact size, and touch drives it
 * with single-pointer events. draw renders it onto a bitmap, since some views settle their value
 * only while drawing. The tests trace pixels to values, so the sizes passed to layout are part of
 * the expected numbers.
 */
package com.fenvaro.equalizer11.view;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertThrows;

import android.app.Activity;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.View.MeasureSpec;
import android.widget.FrameLayout;

import com.fenvaro.eqlibrary.view.EqHorizontalLinearLayoutCompat;
import com.fenvaro.eqlibrary.view.MyEditText;
import com.fenvaro.equalizer11.R;

import java.nio.file.Files;
import java.nio.file.Path;
import java.nio.file.Paths;
import java.util.ArrayList;
import java.util.List;
import java.util.regex.Matcher;
import java.util.regex.Pattern;
import java.util.stream.Stream;

import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;

import unnamed.DrawableIds;

@RunWith(RobolectricTestRunner.class)
public class CustomViewsTest {
    /**
     * A bare Activity, remade before each test, hosts the views and gives them their context.
     */
    private Activity activity;

    @Before
    public void setUp() {
        activity = Robolectric.buildActivity(Activity.class).setup().get();
    }

    private void layout(View view, int width, int height) {
        // A view gets a parent only once, so layout can be called again on the same view without
        // adding it twice.
        if (view.getParent() == null) {
            FrameLayout parent = new FrameLayout(activity);
            parent.addView(view, new FrameLayout.LayoutParams(width, height));
            activity.setContentView(parent);
        }
        // EXACTLY specs fix the measured size to the numbers given, which the pixel arithmetic in
        // the tests relies on.
        view.measure(MeasureSpec.makeMeasureSpec(width, MeasureSpec.EXACTLY),
                MeasureSpec.makeMeasureSpec(height, MeasureSpec.EXACTLY));
        view.layout(0, 0, width, height);
    }

    private static void touch(View view, int action, float x, float y) {
        long now = SystemClock.uptimeMillis();
        // Down time and event time are both now, and the final 0 is the meta state.
        MotionEvent event = MotionEvent.obtain(now, now, action, x, y, 0);
        view.dispatchTouchEvent(event);
        event.recycle();
    }

    private static void draw(View view) {
        // The bitmap is the view's size, so the view must already be laid out; a zero width or
        // height makes createBitmap throw.
        view.draw(new Canvas(Bitmap.createBitmap(view.getWidth(), view.getHeight(), Bitmap.Config.ARGB_8888)));
    }

    @Test
    public void drawableIdsNameTheDrawablesOfR() throws Exception {
        // Collects every name used as DrawableIds.something under src/main/java, a path read from
        // the working directory, so the test runs from the module root.
        Pattern use = Pattern.compile("DrawableIds\\.(\\w+)");
        List<String> names = new ArrayList<>();
        try (Stream<Path> files = Files.walk(Paths.get("src/main/java"))) {
            for (Path file : (Iterable<Path>) files.filter(Files::isRegularFile)::iterator) {
                Matcher m = use.matcher(new String(Files.readAllBytes(file)));
                while (m.find()) {
                    names.add(m.group(1));
                }
            }
        }
        // An empty list would let the loop pass with nothing checked, so at least one use must be
        // found.
        assertEquals(false, names.isEmpty());
        for (String name : names) {
            // Each name must be a field of DrawableIds equal to R.drawable's field of that name
            // and must resolve back to that entry name; getField throws if either class lacks it.
            int id = DrawableIds.class.getField(name).getInt(null);
            assertEquals(name, R.drawable.class.getField(name).getInt(null), id);
            assertEquals(name, activity.getResources().getResourceEntryName(id));
        }
    }

    @Test
    public void bandSliderReportsTheDbOfItsThumbClampedAndSetDbMovesItBack() {
        EqulizerSeekBar bar = new EqulizerSeekBar(activity, null);
        List<String> reports = new ArrayList<>();
        // The listener records each value report with its fromUser flag and each disabled touch,
        // so the order of events can be checked at the end.
        bar.setOnSeekBarChangeListener(new EqulizerSeekBar.OnSeekChangeListener() {
            public void onDisabledTouch() { reports.add("disabled"); }
            public void onValueChanged(int db, boolean fromUser) { reports.add(db + " " + fromUser); }
            public void onProgressMove() { }
            public void onStopTracking() { }
        });
        // The 300 px track scales to the 400 px view: 30 steps of 13.3 px, 0 dB at 200.
        layout(bar, 100, 400);
        assertEquals(200f, bar.trackRect.top, 0.01f);
        // A press at 200 is 0 dB; moving to 160 is 40 px up, and 40 / 13.3 is 3 steps, so 3 dB
        // once drawn.
        touch(bar, MotionEvent.ACTION_DOWN, 50, 200);
        touch(bar, MotionEvent.ACTION_MOVE, 50, 160);
        draw(bar);
        assertEquals(3, bar.getCurrentDb());
        // -900 lies far above the track, so the value stops at the top, 15 dB.
        touch(bar, MotionEvent.ACTION_MOVE, 50, -900);
        draw(bar);
        // The move and the release together give only one 15 report.
        touch(bar, MotionEvent.ACTION_UP, 50, -900);
        draw(bar);
        assertEquals(15, bar.getCurrentDb());
        // setDb moves the thumb back and is reported with fromUser false.
        bar.setDb(-5, false);
        draw(bar);
        assertEquals(-5, bar.getCurrentDb());
        assertEquals(List.of("3 true", "15 true", "-5 false"), reports);

        // With the EQ off a press gives only the disabled report, not a value.
        bar.setEqEnable(false);
        touch(bar, MotionEvent.ACTION_DOWN, 50, 266);
        assertEquals("disabled", reports.get(reports.size() - 1));
    }

    @Test
    public void libraryBandSliderKeepsItsDbWhenTheFingerLiftsAndPressesAgain() {
        com.fenvaro.eqlibrary.view.EqulizerSeekBar bar = new com.fenvaro.eqlibrary.view.EqulizerSeekBar(activity, null);
        // 30 dB over the 400 px track, 0 dB at 200: 53 px down is -4 dB.
        layout(bar, 100, 400);
        draw(bar);
        touch(bar, MotionEvent.ACTION_DOWN, 50, 200);
        touch(bar, MotionEvent.ACTION_MOVE, 50, 253);
        draw(bar);
        assertEquals(-4, bar.getCurrentDBValue());
        // Lifting the finger keeps -4, and pressing again at the same point does not make the
        // value jump.
        touch(bar, MotionEvent.ACTION_UP, 50, 253);
        draw(bar);
        assertEquals(-4, bar.getCurrentDBValue());
        touch(bar, MotionEvent.ACTION_DOWN, 50, 253);
        draw(bar);
        assertEquals(-4, bar.getCurrentDBValue());
        // Two moves before one draw: 106 px below 0 dB is -8 dB.
        touch(bar, MotionEvent.ACTION_MOVE, 50, 280);
        // The value follows the last move rather than the sum of both.
        touch(bar, MotionEvent.ACTION_MOVE, 50, 306);
        draw(bar);
        assertEquals(-8, bar.getCurrentDBValue());
    }

    /**
     * Attaches a listener that records only value reports with their fromUser flag, and returns
     * the list it fills.
     */
    private static List<String> volumeReports(VolumeSeekBarView bar) {
        List<String> reports = new ArrayList<>();
        bar.setOnSeekBarChangeListener(new VolumeSeekBarView.VolumeSeekBarListener() {
            public void onDisabledTouch() { }
            public void onProgressChanged(int value, boolean fromUser) { reports.add(value + " " + fromUser); }
            public void onProgressMoving() { }
            public void onStartTracking() { }
            public void onStopTracking(VolumeSeekBarView view) { }
            public void onTouchRelease() { }
        });
        return reports;
    }

    @Test
    public void volumeBarMapsADragToItsValueInBothOrientations() {
        VolumeSeekBarView across = new VolumeSeekBarView(activity, null);
        across.setMaxValue(15);
        List<String> reports = volumeReports(across);
        layout(across, 330, 40);
        // Across, the value grows from the left edge: 110 of 330 px is a third of 15, so 5.
        touch(across, MotionEvent.ACTION_DOWN, 0, 20);
        touch(across, MotionEvent.ACTION_MOVE, 110, 20);
        draw(across);
        assertEquals(5, across.getValue());
        assertEquals("5 true", reports.get(0));

        AttributeSet upright = Robolectric.buildAttributeSet().addAttribute(R.attr.volumeIsHorizontal, "false").build();
        // volumeIsHorizontal false stands the bar upright, with the value growing from the bottom.
        VolumeSeekBarView up = new VolumeSeekBarView(activity, upright);
        up.setMaxValue(15);
        reports = volumeReports(up);
        layout(up, 40, 330);
        touch(up, MotionEvent.ACTION_DOWN, 20, 330);
        // From the bottom at 330 up to 176 is 154 px, and 154 / 330 * 15 is 7.
        touch(up, MotionEvent.ACTION_MOVE, 20, 176);
        draw(up);
        assertEquals(7, up.getValue());
        touch(up, MotionEvent.ACTION_UP, 20, 176);
        draw(up);
        // setDb sets the value in code and reports it with fromUser false.
        up.setDb(3, false);
        draw(up);
        assertEquals("3 false", reports.get(reports.size() - 1));
    }

    @Test
    public void bandRowGivesEachChildItsShareAndNeedsFiveChildren() {
        EqHorizontalLinearLayoutCompat row = new EqHorizontalLinearLayoutCompat(activity);
        for (int i = 0; i < 4; i++) {
            row.addView(new View(activity));
        }
        // With four children the row throws IllegalArgumentException while measuring, so it needs
        // at least five.
        assertThrows(IllegalArgumentException.class, () -> layout(row, 1000, 300));
        row.addView(new View(activity));
        // Five children split 1000 px into equal shares of 200.
        layout(row, 1000, 300);
        for (int i = 0; i < 5; i++) {
            assertEquals(200, row.getChildAt(i).getMeasuredWidth());
        }

        AttributeSet twelfths = Robolectric.buildAttributeSet().addAttribute(R.attr.halfNumber, "16").build();
        EqHorizontalLinearLayoutCompat wide = new EqHorizontalLinearLayoutCompat(activity, twelfths);
        for (int i = 0; i < 7; i++) {
            wide.addView(new View(activity));
        }
        layout(wide, 800, 300);
        // With halfNumber 16, the 800 px row gives each of its seven children 100 px, an eighth,
        // and measures itself to the 700 px they fill.
        assertEquals(100, wide.getChildAt(6).getMeasuredWidth());
        assertEquals(700, wide.getMeasuredWidth());
    }

    @Test
    public void editTextClearIconEmptiesTheField() {
        MyEditText field = new MyEditText(activity, null);
        // The end drawable, index 2, is shown only while the field has text.
        assertNull(field.getCompoundDrawables()[2]);
        field.setText("Rock");
        assertNotNull(field.getCompoundDrawables()[2]);
        layout(field, 400, 80);
        // A tap near the left edge leaves the text alone.
        touch(field, MotionEvent.ACTION_DOWN, 10, 40);
        touch(field, MotionEvent.ACTION_UP, 10, 40);
        assertEquals("Rock", field.getText().toString());
        // 5 px inside the right padding lands on the clear icon at the field's end.
        float icon = 400 - field.getPaddingRight() - 5;
        touch(field, MotionEvent.ACTION_DOWN, icon, 40);
        touch(field, MotionEvent.ACTION_UP, icon, 40);
        // Tapping the icon empties the text, and with the text gone the icon goes too.
        assertEquals("", field.getText().toString());
        assertNull(field.getCompoundDrawables()[2]);
    }

    @Test
    public void knobReportsAUsersTurnAsItsProgress() {
        ArcProgressView knob = new ArcProgressView(activity, null);
        List<String> reports = new ArrayList<>();
        knob.setOnProgressChangeListener((view, progress, fromUser) -> reports.add(progress + " " + fromUser));
        layout(knob, 200, 200);
        // Straight right is 90 of the 124 degrees to each side of the top.
        touch(knob, MotionEvent.ACTION_DOWN, 200, 100);
        // From the arc's left end at -124 degrees to 90 is 214 of 248 degrees, and 214 / 248 of
        // 100 is 86.
        assertEquals(86, knob.getProgress());
        // Past the arc's end it stops at 0.
        touch(knob, MotionEvent.ACTION_MOVE, 10, 190);
        assertEquals(0, knob.getProgress());
        // setProgress reports its value with fromUser false, which gives the third entry.
        knob.setProgress(40);
        draw(knob);
        assertEquals(List.of("86 true", "0 true", "40 false"), reports);
    }
}
