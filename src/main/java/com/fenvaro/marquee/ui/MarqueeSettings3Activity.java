/*
 * Edits width, speed and colours and shows each change at once in the preview's drawer. The bars'
 * listeners update the labels and the drawer directly. Colour taps open a picker whose callbacks
 * edit the list shared with the adapter, and colorsChanged then refreshes both the list and the
 * preview. On this screen only the save button writes to storage.
 */
package com.fenvaro.marquee.ui;

import android.graphics.Color;
import android.os.Bundle;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.marquee.MarqueeColorAdapter;
import com.fenvaro.marquee.MarqueeHelper;
import com.fenvaro.marquee.MarqueeSeekBarView;
import com.fenvaro.marquee.MarqueeSweepGradientView;

import java.util.ArrayList;

import unnamed.ColorDialog;
import unnamed.ColorPickerDialog;
import unnamed.Ids;
import unnamed.Layouts;
import unnamed.MarqueeColor;
import unnamed.MarqueeColorStore;
import unnamed.MarqueeConfig;
import unnamed.MarqueeTheme;

/**
 * The marquee's "more" screen: width, speed and colours over a running preview. Save stores them
 * where the settings dialog reads them and returns RESULT_OK; back leaves them as they were.
 */
public class MarqueeSettings3Activity extends AppCompatActivity implements MarqueeColorAdapter.ColorClickListener {
    private MarqueeSweepGradientView preview;
    private MarqueeSeekBarView widthBar;
    private MarqueeSeekBarView speedBar;
    private ArrayList<MarqueeColor> colors;
    private MarqueeColorAdapter adapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(Layouts.marquee_activity_settings3);
        preview = findViewById(Ids.marquee_more_preview);
        // premium is false, so the stored width is loaded as well as speed and colours.
        MarqueeHelper.loadStyle(this, preview, false);
        // The preview runs whatever the stored on/off switch says, unlike applyStyle, so it always
        // animates here.
        preview.setRunning(true);

        TextView widthText = findViewById(Ids.marquee_more_width_tv);
        widthBar = findViewById(Ids.marquee_more_width);
        widthBar.setThemeColor(MarqueeTheme.getWidthSeekBarColor(), true);
        widthBar.setMaxValue(MarqueeConfig.MAX_WIDTH);
        // The max is set first, so the stored value is clamped against the real range and not the
        // default 100.
        widthBar.setInitProgress(MarqueeConfig.getWidth(this));
        // As in the dialog, the width label is one more than the stored value.
        widthText.setText(String.valueOf(widthBar.getValue() + 1));
        widthBar.setOnSeekBarChangeListener((value, fromUser, isStart) -> {
            widthText.setText(String.valueOf(value + 1));
            // Each new value updates the preview at once; nothing is stored until save.
            preview.drawer.setMarqueeWidth(value);
        });

        TextView speedText = findViewById(Ids.marquee_more_speed_tv);
        speedBar = findViewById(Ids.marquee_more_speed);
        speedBar.setThemeColor(MarqueeTheme.getSpeedSeekBarColor(), true);
        speedBar.setMaxValue(MarqueeConfig.MAX_SPEED);
        speedBar.setInitProgress(MarqueeConfig.getSpeed(this));
        // Unlike the width, the speed label shows the raw value.
        speedText.setText(String.valueOf(speedBar.getValue()));
        speedBar.setOnSeekBarChangeListener((value, fromUser, isStart) -> {
            speedText.setText(String.valueOf(value));
            preview.drawer.setMarqueeSpeed(value);
        });

        // The adapter and the picker callbacks use this same list, and save stores it as it
        // stands.
        colors = MarqueeColorStore.getInstance(this).getColors();
        adapter = new MarqueeColorAdapter(this, colors);
        // With a listener set, the add item is shown undimmed and taps are handled.
        adapter.setListener(this);
        RecyclerView list = findViewById(Ids.marquee_more_colors);
        list.setLayoutManager(new LinearLayoutManager(this, LinearLayoutManager.HORIZONTAL, false));
        list.setAdapter(adapter);

        findViewById(Ids.marquee_more_save).setOnClickListener(v -> {
            // The bars' values are already clamped to their maxima.
            MarqueeConfig.setWidthAndSpeed(this, widthBar.getValue(), speedBar.getValue());
            MarqueeColorStore.getInstance(this).saveColors(colors);
            setResult(RESULT_OK);
            finish();
        });
    }

    private void colorsChanged() {
        // The whole list is refreshed, since an edit can change, remove or add an item and so
        // moves the add slot.
        adapter.notifyDataSetChanged();
        // The drawer gets a new array and drops its shader, so the preview redraws in the new
        // colours.
        preview.drawer.setColors(MarqueeColorStore.toGradient(colors));
    }

    @Override
    public void onColorClick(int position) {
        // At least two colours stay, so deleting is offered only when there are more.
        ColorPickerDialog picker = new ColorPickerDialog(this, Color.parseColor(colors.get(position).getColor()),
                colors.size() > 2);
        picker.setOnColorListener(new ColorDialog.OnColorListener() {
            @Override
            public void onColorSelected(int color, String name) {
                // Stored as eight hex digits with alpha first: 0xFF112233 becomes #FF112233.
                colors.get(position).setColor(String.format("#%08X", color));
                colorsChanged();
            }

            @Override
            public void onDelete() {
                // Deleting is offered only when there are more than two colours, so at least two
                // remain.
                colors.remove(position);
                colorsChanged();
            }
        });
        picker.setShowPreview(true);
        picker.show();
    }

    @Override
    public void onAddClick(int position) {
        // A new colour starts from the theme colour.
        ColorPickerDialog picker = new ColorPickerDialog(this, MarqueeTheme.getThemeColor());
        picker.setOnColorListener(new ColorDialog.OnColorListener() {
            @Override
            public void onColorSelected(int color, String name) {
                // The colour is added at the end, so the add item moves one slot to the right.
                colors.add(MarqueeColorStore.getInstance(MarqueeSettings3Activity.this).newColor(color));
                colorsChanged();
            }

            @Override
            public void onDelete() {
            }
        });
        picker.setShowPreview(true);
        picker.show();
    }
}
