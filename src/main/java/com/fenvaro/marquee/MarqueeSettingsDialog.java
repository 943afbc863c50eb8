/*
 * Shows a dialog for editing a sweeping light effect: an on/off switch, width and speed seek bars,
 * an editable color list and a floating-overlay check box. onCreate reads SharedPreferences and
 * the color store, builds the views, themes them and then applies the enabled state, each step
 * needing the one before. Seek bar and color edits are pushed at once to the listener, sweepView
 * and sweepViews. Save writes them back, while cancel reapplies the enabled and floating values
 * captured at creation. handleResult and syncFloatingCheck refresh the dialog after other screens
 * return, and do nothing unless the mask view is visible.
 */
package com.fenvaro.marquee;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.media.AudioManager;
import android.os.Bundle;
import android.util.Log;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.widget.CompoundButton;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.widget.AppCompatCheckBox;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.fenvaro.marquee.ui.MarqueeSettings3Activity;

import java.lang.ref.WeakReference;
import java.util.ArrayList;

import unnamed.BackgroundDrawables;
import unnamed.CheckBoxTint;
import unnamed.ColorDialog;
import unnamed.ColorPickerDialog;
import unnamed.FloatingMarquee;
import unnamed.FloatingPermission;
import unnamed.Ids;
import unnamed.Layouts;
import unnamed.MarqueeColor;
import unnamed.MarqueeColorStore;
import unnamed.MarqueeConfig;
import unnamed.MarqueeTheme;
import unnamed.PermissionGuide;
import unnamed.Strings;
import unnamed.Styles;

/**
 * Implements the adapter's click callbacks, so a tap on a color or on the add entry opens a
 * picker. The adapter holds this dialog as its listener only while the effect is enabled.
 */
public class MarqueeSettingsDialog extends androidx.appcompat.app.AppCompatDialog implements MarqueeColorAdapter.ColorClickListener {

    private static final String MARQUEE_TAG = "MarqueeSettingsDialog";
    /**
     * Every key below is stored in this one private preference file.
     */
    private static final String SETTING_PREF_KEY = "setting_preference";
    /**
     * First-enter flag. When it is absent, the dialog reads it as true and turns the effect on
     * once.
     */
    private static final String MARQUEE_KEY_FIRST_ENTER = "first_enter_marquee_activity";
    private static final String MARQUEE_KEY_ENABLE = "marquee_enable";
    private static final String MARQUEE_KEY_FLOATING_ENABLE = "marquee_floating_enable";
    private static final String MARQUEE_KEY_WIDTH = "marquee_width";
    private static final String MARQUEE_KEY_SPEED = "marquee_speed";
    /**
     * Counter used to number added colors; see onAddClick.
     */
    private static final String MARQUEE_KEY_COLOR_NAME = "marquee_color_name";
    /**
     * Defaults apply when no value was saved. Width is shown as value plus one, so the default 10
     * reads 11 and the maximum 20 reads 21. Speed is shown as is, from the default 5 up to 15.
     */
    private static final int MARQUEE_DEFAULT_WIDTH = 10;
    private static final int MARQUEE_DEFAULT_SPEED = 5;
    private static final int MARQUEE_MAX_WIDTH = 20;
    private static final int MARQUEE_MAX_SPEED = 15;
    /**
     * Request codes that handleResult tells apart: one for the overlay permission request and one
     * for the more-settings activity.
     */
    private static final int OVERLAY_PERMISSION_REQUEST_CODE = FloatingPermission.REQUEST_CODE;
    private static final int TO_MORE = 22;

    /**
     * May be null; every call on it is guarded.
     */
    private OnMarqueeChangeListener listener;
    /**
     * Made visible when the views are built and hidden on save or cancel. handleResult and
     * syncFloatingCheck test its visibility to know the dialog is still open.
     */
    private MarqueeMaskView maskView;
    /**
     * The single preview that receives width, speed and colors and is handed to FloatingMarquee.
     */
    private MarqueeSweepGradientView sweepView;
    /**
     * Updated in the same way as sweepView; every loop over it is skipped when it is null.
     */
    private MarqueeSweepGradientView[] sweepViews;

    /**
     * Every use dereferences get() directly, so the activity must still be alive whenever a dialog
     * callback runs.
     */
    private WeakReference<Activity> activityRef;

    private ConstraintLayout rootLayout;
    private TextView titleText;
    private TextView widthIcon;
    private TextView speedIcon;
    private TextView widthValueText;
    private TextView speedValueText;

    /**
     * Two switch variants: marqueeSwitch alone, or the icon and background pair. initViews shows
     * one set and hides the other, and applyEnabledState makes all three mirror the enabled
     * preference.
     */
    private MarqueeSwitchButton marqueeSwitch;
    private MarqueeSwitchButton marqueeSwitchIcon;
    private MarqueeSwitchButton2 marqueeSwitchBg;
    private RelativeLayout floatingLayout;
    private ConstraintLayout moreLayout;

    private MarqueeSeekBarView widthSeekBar;
    private MarqueeSeekBarView speedSeekBar;
    private RecyclerView colorRecyclerView;
    private MarqueeColorAdapter adapter;
    private ArrayList<MarqueeColor> colorList;

    private AppCompatCheckBox floatingCheckBox;
    private TextView moreText;
    private TextView cancelButton;
    private TextView saveButton;

    private SharedPreferences preferences;
    /**
     * marqueeEnabled and floatingPref are snapshots taken in onCreate that the cancel button
     * reapplies. floatingChecked tracks the box and is what the overlay updates read.
     */
    private boolean marqueeEnabled;
    private boolean floatingPref;
    private boolean floatingChecked;
    /**
     * Rebuilt by applyColors each time the color list changes.
     */
    private int[] gradientColors;

    /**
     * hideWidth removes the width row in initViews; windowWidth is applied in onStart.
     */
    private boolean hideWidth = false;
    private int windowWidth = 0;

    /**
     * Handles a change of the floating box. Turning it on needs overlay permission. With
     * permission, the box and MarqueeConfig are set on. Without it, a guide is shown, the
     * permission is requested, and the box and config are set off; handleResult turns them on if
     * the request returns granted with OVERLAY_PERMISSION_REQUEST_CODE. Turning it off also passes
     * 1 to setFloatingState.
     */
    private void applyFloating(boolean checked) {
        floatingChecked = checked;
        if (checked) {
            if (FloatingPermission.getInstance().isGranted(activityRef.get())) {
                floatingCheckBox.setChecked(true);
                floatingChecked = true;
                MarqueeConfig.setFloatingEnabled(activityRef.get(), true);
            } else {
                floatingChecked = false;
                PermissionGuide.show(activityRef.get());
                FloatingPermission.getInstance().request(activityRef.get(), Styles.Theme_AppCompat_Light_Dialog_Alert);
                floatingCheckBox.setChecked(false);
                MarqueeConfig.setFloatingEnabled(activityRef.get(), false);
            }
        } else {
            MarqueeConfig.setFloatingState(activityRef.get(), 1);
            floatingCheckBox.setChecked(false);
            MarqueeConfig.setFloatingEnabled(activityRef.get(), false);
        }
    }

    /**
     * Brings every control in line with the stored enabled flag, which is why the switch handlers
     * write the preference before calling this. The listener and sweep views are refreshed first.
     * Then the switches, seek bars, color list, floating row and more row are enabled or disabled,
     * and finally the overlay is updated from floatingChecked.
     */
    private void applyEnabledState() {
        if (listener != null) {
            listener.onRefresh();
        }
        if (sweepViews != null) {
            MarqueeHelper.refreshViews(activityRef.get(), sweepViews, true, false);
        }

        // Read back from preferences rather than passed in, so onCreate, the switch handlers and
        // handleResult all use the same value; false when missing.
        boolean enabled = preferences.getBoolean(MARQUEE_KEY_ENABLE, false);
        marqueeSwitch.setIsShow(enabled);
        marqueeSwitch.setOnBitmap(MarqueeTheme.getSwitchOnBitmap());

        marqueeSwitchBg.setIsShow(enabled);

        marqueeSwitchIcon.setIsShow(enabled);

        widthSeekBar.setEnable(enabled);
        widthSeekBar.setThemeColor(MarqueeTheme.getSeekBarColor(), enabled);

        speedSeekBar.setEnable(enabled);
        speedSeekBar.setThemeColor(MarqueeTheme.getSeekBarColor(), enabled);

        colorRecyclerView.setEnabled(enabled);
        // Color taps reach this dialog only while enabled; otherwise the adapter is given null.
        adapter.setListener((enabled) ? this : null);
        // Redraws the position one past the last color, the entry after the list, for the new
        // state.
        adapter.notifyItemChanged(colorList.size());

        floatingLayout.setEnabled(enabled);
        floatingCheckBox.setEnabled(enabled);
        moreLayout.setEnabled(enabled);

        if (sweepView != null) {
            FloatingMarquee.update(activityRef.get(), sweepView, floatingChecked);
        }
    }

    /**
     * windowWidth is the dialog window width applied in onStart(). The owner activity is set here
     * because save and "more" rely on getOwnerActivity().
     */
    public MarqueeSettingsDialog(Activity activity, int windowWidth, boolean hideWidth,
                                 MarqueeMaskView maskView,
                                 MarqueeSweepGradientView sweepView,
                                 OnMarqueeChangeListener listener) {
        super(activity, Styles.marquee_dialog);
        setOwnerActivity(activity);
        activityRef = new WeakReference<>(activity);
        this.hideWidth = hideWidth;
        this.windowWidth = windowWidth;
        this.maskView = maskView;
        this.sweepView = sweepView;
        this.listener = listener;
        Log.v(MARQUEE_TAG, "build MarqueeSettingsDialog");
    }

    /**
     * Gives the adapter this dialog back as its listener, undoing the null that applyEnabledState
     * sets when disabled.
     */
    @Override
    public void onDetachedFromWindow() {
        super.onDetachedFromWindow();
        adapter.setListener(this);
    }

    @Override
    public void onStart() {
        super.onStart();
        Window window = getWindow();
        if (window == null) {
            return;
        }
        // Width comes from the constructor and height wraps the content. The size is applied on
        // every start, and a null window keeps the default size.
        window.setLayout(windowWidth, ViewGroup.LayoutParams.WRAP_CONTENT);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        Log.v(MARQUEE_TAG, "onCreate");
        setContentView(Layouts.marquee_dialog_settings);
        preferences = activityRef.get().getSharedPreferences(SETTING_PREF_KEY, Context.MODE_PRIVATE);
        // A missing flag means first entry: the flag is cleared and the effect turned on. apply()
        // updates the in-memory values at once, so the read below already sees true.
        boolean firstEnter = preferences.getBoolean(MARQUEE_KEY_FIRST_ENTER, true);
        if (firstEnter) {
            SharedPreferences.Editor edit = preferences.edit();
            edit.putBoolean(MARQUEE_KEY_FIRST_ENTER, false);
            edit.putBoolean(MARQUEE_KEY_ENABLE, true);
            edit.apply();
        }

        // Snapshots that the cancel button restores through MarqueeConfig.
        marqueeEnabled = preferences.getBoolean(MARQUEE_KEY_ENABLE, false);
        floatingPref = preferences.getBoolean(MARQUEE_KEY_FLOATING_ENABLE, false);

        // initViews must run first, since applyTheme and applyEnabledState use the views it finds.
        // applyEnabledState runs last so its enabled state overrides the seek bars that applyTheme
        // enables.
        initViews();
        applyTheme();
        applyEnabledState();
    }

    /**
     * Colors the rows, check box, dialog background and texts from MarqueeTheme. A nonzero theme
     * color is used where present, white otherwise.
     */
    private void applyTheme() {

        // A theme color of 0 is treated as unset and falls back to white backgrounds and tint.
        if (MarqueeTheme.getThemeColor() != 0) {
            floatingLayout.setBackground(BackgroundDrawables.create(MarqueeTheme.getThemeColor()));
            moreLayout.setBackground(BackgroundDrawables.create(MarqueeTheme.getThemeColor()));
        } else {
            floatingLayout.setBackground(BackgroundDrawables.create(Color.WHITE));
            moreLayout.setBackground(BackgroundDrawables.create(Color.WHITE));
        }

        // Both states get the same color, so the box tint does not change when it is checked. For
        // example, a theme color of 0 gives white for both states.
        int[][] states = new int[][]{
                new int[]{-android.R.attr.state_checked},
                new int[]{android.R.attr.state_checked},
        };
        int checkColor = MarqueeTheme.getThemeColor() != 0 ? MarqueeTheme.getThemeColor() : Color.WHITE;
        int[] checkColors = new int[]{checkColor, checkColor};
        ColorStateList checkTint = new ColorStateList(states, checkColors);
        CheckBoxTint.apply(floatingCheckBox, checkTint);

        rootLayout.setBackgroundColor(MarqueeTheme.getDialogBackgroundColor());
        int tColor = MarqueeTheme.getTextColor();
        titleText.setTextColor(tColor);
        widthIcon.setTextColor(tColor);
        speedIcon.setTextColor(tColor);
        widthValueText.setTextColor(tColor);
        speedValueText.setTextColor(tColor);
        moreText.setTextColor(tColor);

        // Forces both seek bars enabled with the general seek bar color, replacing the width and
        // speed colors set in initViews. applyEnabledState then sets the real enabled state.
        widthSeekBar.setEnable(true);
        widthSeekBar.setThemeColor(MarqueeTheme.getSeekBarColor(), true);
        speedSeekBar.setEnable(true);
        speedSeekBar.setThemeColor(MarqueeTheme.getSeekBarColor(), true);

    }

    /**
     * Finds the views and wires their listeners. It also loads the saved width, speed and colors
     * and settles the floating box against the overlay permission.
     */
    private void initViews() {
        rootLayout = findViewById(Ids.rootLinLayout);

        if (maskView != null) {
            maskView.setVisibility(View.VISIBLE);
        }
        marqueeSwitch = findViewById(Ids.marqueeSwitch);
        marqueeSwitchIcon = findViewById(Ids.marqueeSwitch2_icon);
        marqueeSwitchBg = findViewById(Ids.marqueeSwitch2_bg);
        // The themed switch pair is used only when the theme asks for it and has a nonzero theme
        // color.
        if (MarqueeTheme.useThemedSwitch() && MarqueeTheme.getThemeColor() != 0) {
            marqueeSwitch.setVisibility(View.GONE);
            marqueeSwitchIcon.setVisibility(View.VISIBLE);
            marqueeSwitchBg.setVisibility(View.VISIBLE);
        } else {
            marqueeSwitch.setVisibility(View.VISIBLE);
            marqueeSwitchIcon.setVisibility(View.GONE);
            marqueeSwitchBg.setVisibility(View.GONE);
        }

        // Both switch variants write the enabled preference at once and then let applyEnabledState
        // update everything else.
        marqueeSwitch.setOnchangeListener(new MarqueeSwitchButton.OnChangeListener() {
            @Override
            public void onChange(boolean isChecked) {
                SharedPreferences.Editor edit = preferences.edit();
                edit.putBoolean(MARQUEE_KEY_ENABLE, isChecked);
                edit.apply();
                applyEnabledState();
            }
        });

        marqueeSwitchIcon.setOnchangeListener(new MarqueeSwitchButton.OnChangeListener() {
            @Override
            public void onChange(boolean isChecked) {
                SharedPreferences.Editor edit = preferences.edit();
                edit.putBoolean(MARQUEE_KEY_ENABLE, isChecked);
                edit.apply();
                applyEnabledState();
            }
        });

        if (hideWidth) {
            View widthRelLayout = findViewById(Ids.widthRelLayout);
            if (widthRelLayout != null) {
                widthRelLayout.setVisibility(View.GONE);
            }
        }
        titleText = findViewById(Ids.titleTv);
        widthIcon = findViewById(Ids.widthIcon);
        speedIcon = findViewById(Ids.speedIcon);

        widthValueText = findViewById(Ids.widthTv);
        speedValueText = findViewById(Ids.speedTv);

        widthSeekBar = findViewById(Ids.widthView);
        speedSeekBar = findViewById(Ids.speedView);
        saveButton = findViewById(Ids.marquee_save);
        cancelButton = findViewById(Ids.marquee_cancel);
        if (MarqueeTheme.useThemedButtonText() && MarqueeTheme.getThemeColor() != 0) {
            cancelButton.setTextColor(MarqueeTheme.getThemeColor());
            saveButton.setTextColor(MarqueeTheme.getThemeColor());
        } else {
            cancelButton.setTextColor(MarqueeTheme.getButtonTextColor());
            saveButton.setTextColor(MarqueeTheme.getButtonTextColor());
        }

        // Reapplies the enabled and floating values captured in onCreate through MarqueeConfig,
        // informs the listener, hides the mask and preview, resets sweepViews and dismisses.
        // Width, speed and colors are not written, so the saved values stay.
        cancelButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                MarqueeConfig.setMarqueeEnabled(activityRef.get(), marqueeEnabled);

                MarqueeConfig.setFloatingEnabled(activityRef.get(), floatingPref);
                if (listener != null) {
                    listener.onCancel();
                }
                if (maskView != null) {
                    maskView.setVisibility(View.GONE);
                }

                if (sweepViews != null) {
                    // Whether music is playing is passed to resetViews; a missing AudioManager
                    // counts as not playing.
                    AudioManager audioManager = (AudioManager) activityRef.get().getSystemService(Context.AUDIO_SERVICE);
                    boolean mediaPlaying = false;
                    if (audioManager != null) {
                        mediaPlaying = audioManager.isMusicActive();
                    }

                    MarqueeHelper.resetViews(activityRef.get(), sweepViews, mediaPlaying, false);
                }
                if (sweepView != null) {
                    sweepView.setVisibility(View.GONE);
                }
                dismiss();
            }
        });
        // With an owner activity, MarqueeHelper.showBeforeExit gets the closing steps as a
        // callback, and they run when it calls onBackPressed. Without an owner activity, they run
        // at once. In both paths saveSettings runs before the mask and views are reset and the
        // dialog is dismissed.
        saveButton.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                if (getOwnerActivity() != null) {
                    MarqueeHelper.showBeforeExit(getOwnerActivity(), new MarqueeHelper.ExitCallback() {
                        @Override
                        public void onBackPressed() {
                            saveSettings();
                            if (listener != null) {
                                listener.onCancel();
                            }
                            if (maskView != null) {
                                maskView.setVisibility(View.GONE);
                            }

                            if (sweepViews != null) {
                                AudioManager audioManager = (AudioManager) activityRef.get().getSystemService(Context.AUDIO_SERVICE);
                                boolean mediaPlaying = false;
                                if (audioManager != null) {
                                    mediaPlaying = audioManager.isMusicActive();
                                }

                                MarqueeHelper.resetViews(activityRef.get(), sweepViews, mediaPlaying, false);
                            }
                            if (sweepView != null) {
                                sweepView.setVisibility(View.GONE);
                            }
                            dismiss();
                        }
                    });
                } else {
                    saveSettings();
                    if (listener != null) {
                        listener.onCancel();
                    }
                    if (maskView != null) {
                        maskView.setVisibility(View.GONE);
                    }

                    if (sweepViews != null) {
                        AudioManager audioManager = (AudioManager) activityRef.get().getSystemService(Context.AUDIO_SERVICE);
                        boolean mediaPlaying = false;
                        if (audioManager != null) {
                            mediaPlaying = audioManager.isMusicActive();
                        }

                        MarqueeHelper.resetViews(activityRef.get(), sweepViews, mediaPlaying, false);
                    }
                    if (sweepView != null) {
                        sweepView.setVisibility(View.GONE);
                    }
                    dismiss();
                }
            }
        });

        if (MarqueeTheme.getThemeColor() != 0) {
            cancelButton.setBackground(BackgroundDrawables.create(MarqueeTheme.getThemeColor()));
            saveButton.setBackground(BackgroundDrawables.create(MarqueeTheme.getThemeColor()));
        } else {
            cancelButton.setBackground(BackgroundDrawables.create(Color.WHITE));
            saveButton.setBackground(BackgroundDrawables.create(Color.WHITE));
        }

        // Saved values, or the defaults 10 and 5. The width text shows one more, so 10 reads 11.
        int width = preferences.getInt(MARQUEE_KEY_WIDTH, MARQUEE_DEFAULT_WIDTH);
        int speed = preferences.getInt(MARQUEE_KEY_SPEED, MARQUEE_DEFAULT_SPEED);

        widthValueText.setText(String.valueOf(width + 1));
        speedValueText.setText(String.valueOf(speed));

        widthSeekBar.setEnable(true);
        widthSeekBar.setThemeColor(MarqueeTheme.getWidthSeekBarColor(), true);
        widthSeekBar.setMaxValue(MARQUEE_MAX_WIDTH);
        widthSeekBar.setInitProgress(width);
        // Each progress change is sent to the listener, sweepViews and sweepView before anything
        // is saved. For example, progress 4 sets width 4 and shows 5.
        widthSeekBar.setOnSeekBarChangeListener(new MarqueeSeekBarView.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(int progress, boolean fromUser, boolean isStart) {
                if (listener != null) {
                    listener.onWidthChanged(progress);
                }

                if (sweepViews != null) {
                    for (int j = 0; j < sweepViews.length; j++) {
                        sweepViews[j].drawer.setMarqueeWidth(progress);
                    }
                }

                widthValueText.setText(String.valueOf(progress + 1));

                if (sweepView != null) {
                    sweepView.drawer.setMarqueeWidth(progress);
                }
            }
        });
        // Forwards the start and end of a touch on the width bar.
        widthSeekBar.setOnSeekBarTouchListener(new MarqueeSeekBarView.OnSeekBarTouchListener() {
            @Override
            public void onTouch(boolean isStart) {
                if (listener != null) {
                    listener.onWidthTouchChanged(isStart);
                }
            }
        });

        speedSeekBar.setEnable(true);
        speedSeekBar.setThemeColor(MarqueeTheme.getSpeedSeekBarColor(), true);
        speedSeekBar.setMaxValue(MARQUEE_MAX_SPEED);
        speedSeekBar.setInitProgress(speed);
        // Same live path as width, but the speed text shows the progress unchanged.
        speedSeekBar.setOnSeekBarChangeListener(new MarqueeSeekBarView.OnSeekBarChangeListener() {
            @Override
            public void onProgressChanged(int progress, boolean fromUser, boolean isStart) {
                if (listener != null) {
                    listener.onSpeedChanged(progress);
                }

                if (sweepViews != null) {
                    for (int j = 0; j < sweepViews.length; j++) {
                        sweepViews[j].drawer.setMarqueeSpeed(progress);
                    }
                }

                speedValueText.setText(String.valueOf(progress));
                if (sweepView != null) {
                    sweepView.drawer.setMarqueeSpeed(progress);
                }
            }
        });

        colorRecyclerView = findViewById(Ids.marqueeRecView);
        colorRecyclerView.setHasFixedSize(true);
        colorRecyclerView.setLayoutManager(new LinearLayoutManager(
                activityRef.get(), LinearLayoutManager.HORIZONTAL, false));

        // This list is given to the adapter and edited in place by the picker callbacks, and
        // saveSettings stores it.
        colorList = MarqueeColorStore.getInstance(activityRef.get()).getColors();

        adapter = new MarqueeColorAdapter(activityRef.get(), colorList);

        colorRecyclerView.setAdapter(adapter);

        // floatingChecked is true only when MarqueeConfig says floating is enabled and the overlay
        // permission is granted. The result is written back, so a lost permission turns the
        // setting off. It is computed again after the box is found, and that second pass reads the
        // value just written.
        floatingChecked = MarqueeConfig.isFloatingEnabled(activityRef.get())
                && FloatingPermission.getInstance().isGranted(activityRef.get());
        MarqueeConfig.setFloatingEnabled(activityRef.get(), floatingChecked);
        floatingCheckBox = findViewById(Ids.floatingCheckBox);
        floatingChecked = MarqueeConfig.isFloatingEnabled(activityRef.get())
                && FloatingPermission.getInstance().isGranted(activityRef.get());
        // Set before the listener is attached, so this initial state does not run applyFloating.
        floatingCheckBox.setChecked(floatingChecked);
        MarqueeConfig.setFloatingEnabled(activityRef.get(), floatingChecked);
        // applyFloating may revert the box, so visibility and the overlay read floatingChecked
        // afterwards, not isChecked.
        floatingCheckBox.setOnCheckedChangeListener(new CompoundButton.OnCheckedChangeListener() {
            @Override
            public void onCheckedChanged(CompoundButton buttonView, boolean isChecked) {
                applyFloating(isChecked);
                if (sweepView != null) {
                    sweepView.setVisibility(floatingChecked ? View.VISIBLE : View.GONE);
                    // The overlay window follows the box at once, not only at the next refresh.
                    FloatingMarquee.update(activityRef.get(), sweepView, floatingChecked);
                }
            }
        });

        floatingLayout = findViewById(Ids.floatingRelLayout);
        // Tapping the row clicks the box, which toggles it and runs its listener.
        floatingLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                floatingCheckBox.performClick();
            }
        });

        moreLayout = findViewById(Ids.cl_settings_more);
        // Settings are saved first so the next screen reads current values. The owner activity
        // starts that screen with TO_MORE, and handleResult(TO_MORE) reloads the values. A
        // non-null owner activity is needed; the constructor sets it.
        moreLayout.setOnClickListener(new View.OnClickListener() {
            @Override
            public void onClick(View v) {
                saveSettings();
                Intent flowIntent = new Intent(getOwnerActivity(),
                        MarqueeSettings3Activity.class);
                getOwnerActivity().startActivityForResult(flowIntent, TO_MORE);
            }
        });
        moreText = findViewById(Ids.moreTv);
    }

    /**
     * Writes the switch, width and speed to preferences and the color list to the store. It
     * neither dismisses the dialog nor touches the views.
     */
    private void saveSettings() {
        SharedPreferences.Editor editor = preferences.edit();
        editor.putBoolean(MARQUEE_KEY_ENABLE, marqueeSwitch.isChecked());
        editor.putInt(MARQUEE_KEY_WIDTH, widthSeekBar.getValue());
        editor.putInt(MARQUEE_KEY_SPEED, speedSeekBar.getValue());

        editor.apply();

        if (colorList != null) {
            MarqueeColorStore.getInstance(activityRef.get()).saveColors(colorList);
        }
    }

    /**
     * Builds gradientColors from colorList and pushes it to the listener, sweepViews and
     * sweepView. For example, three colors A, B, C give A, B, C, A. An empty list gives a
     * one-element array holding 0.
     */
    private void applyColors() {
        // The last entry repeats the first so the sweep gradient closes seamlessly
        gradientColors = new int[colorList.size() + 1];
        for (int i = 0; i < gradientColors.length; i++) {
            if (i == gradientColors.length - 1) {
                gradientColors[i] = gradientColors[0];
            } else {
                // Each entry goes through Color.parseColor, so stored strings must be in a form it
                // accepts, such as the #AARRGGBB strings the pickers write.
                gradientColors[i] = Color.parseColor(colorList.get(i).getColor());
            }
        }
        if (listener != null) {
            listener.onColorsChanged(gradientColors);
        }
        if (sweepViews != null) {
            for (int i = 0; i < sweepViews.length; i++) {
                sweepViews[i].drawer.setColors(gradientColors);
            }
        }
        if (sweepView != null) {
            sweepView.drawer.setColors(gradientColors);
        }
    }

    /**
     * Opens a picker preset to the tapped color. Its third argument is true only when more than
     * two colors exist.
     */
    @Override
    public void onColorClick(int position) {
        int defaultColor = Color.parseColor(colorList.get(position).getColor());
        boolean isEdit = colorList.size() > 2;
        ColorPickerDialog picker = new ColorPickerDialog(activityRef.get(), defaultColor, isEdit);
        picker.setOnColorListener(new ColorDialog.OnColorListener() {
            @Override
            public void onColorSelected(int color, String name) {
                // The bounds are checked again because the list may change while the picker is
                // open.
                if (position >= 0 && position < colorList.size()) {
                    // Formats the ARGB value as eight upper-case hex digits. For example, opaque
                    // red 0xFFFF0000 becomes #FFFF0000, which parseColor reads back.
                    String hex = String.format("#%08X", color);
                    colorList.get(position).setColor(hex);
                    adapter.notifyItemChanged(position);
                    applyColors();
                }
            }

            @Override
            public void onDelete() {
                // Removes the tapped entry and rebuilds the gradient, then refreshes the whole
                // list, since the positions after it shift.
                if (colorList.size() > 0) {
                    colorList.remove(position);
                    applyColors();
                    adapter.notifyDataSetChanged();
                }
            }
        });
        picker.setShowHex(true);
        picker.setShowPreview(true);
        picker.show();
    }

    /**
     * The picker starts from the theme color when the theme asks for it and has a nonzero color,
     * else from the theme's picker default.
     */
    @Override
    public void onAddClick(int position) {
        int defaultColor = 0;
        if (MarqueeTheme.useThemedPickerColor() && MarqueeTheme.getThemeColor() != 0) {
            defaultColor = MarqueeTheme.getThemeColor();
        } else {
            defaultColor = MarqueeTheme.getPickerDefaultColor();
        }
        ColorPickerDialog picker = new ColorPickerDialog(activityRef.get(), defaultColor);
        picker.setOnColorListener(new ColorDialog.OnColorListener() {
            @Override
            public void onDelete() {
            }

            @Override
            public void onColorSelected(int color, String name) {
                String hex = String.format("#%08X", color);
                MarqueeColor addedColor = new MarqueeColor();
                // The counter defaults to 2, so the first added color is numbered 3 and the next
                // 4. It is stored at once and never decreases here, so numbers are not reused
                // after deletes.
                int colorNameIndex = preferences.getInt(MARQUEE_KEY_COLOR_NAME, 2) + 1;
                SharedPreferences.Editor edit = preferences.edit();
                edit.putInt(MARQUEE_KEY_COLOR_NAME, colorNameIndex);
                edit.apply();
                addedColor.setName(activityRef.get().getResources().getString(Strings.marquee_color) + " " + colorNameIndex);
                addedColor.setColor(hex);
                colorList.add(addedColor);
                applyColors();
                // Refreshes the tapped position and the new last item, then scrolls to the new
                // color.
                adapter.notifyItemChanged(position);
                adapter.notifyItemChanged(colorList.size() - 1);
                colorRecyclerView.smoothScrollToPosition(colorList.size() - 1);
            }
        });
        picker.setShowHex(true);
        picker.setShowPreview(true);
        picker.show();
    }

    /**
     * Handles returns from other screens by request code, only while the mask is visible.
     */
    public void handleResult(int requestCode) {
        if (maskView == null || maskView.getVisibility() != View.VISIBLE) {
            return;
        }
        if (requestCode == OVERLAY_PERMISSION_REQUEST_CODE) {
            // Only a granted permission changes anything; otherwise the box stays off as
            // applyFloating left it.
            if (FloatingPermission.getInstance().isGranted(activityRef.get())) {
                floatingCheckBox.setChecked(true);
                floatingChecked = true;
                MarqueeConfig.setFloatingEnabled(activityRef.get(), true);
            }
        } else if (requestCode == TO_MORE) {
            // The more-settings screen may have changed these values, so they are read again with
            // the same plus-one display rule for width.
            int width = preferences.getInt(MARQUEE_KEY_WIDTH, MARQUEE_DEFAULT_WIDTH);
            int speed = preferences.getInt(MARQUEE_KEY_SPEED, MARQUEE_DEFAULT_SPEED);
            widthValueText.setText(String.valueOf(width + 1));
            speedValueText.setText(String.valueOf(speed));
            widthSeekBar.setProgress(width);
            speedSeekBar.setProgress(speed);
            // Refilled in place, so the field keeps the same list object that was given to the
            // adapter.
            colorList.clear();
            colorList.addAll(MarqueeColorStore.getInstance(activityRef.get()).getColors());
            adapter.notifyDataSetChanged();
            // The reloaded colors reach the light too, as width and speed do through setProgress().
            applyColors();


            // Reapplies the enabled state, which may have changed too.
            applyEnabledState();
        }
    }

    /**
     * The two tests are exact opposites. If permission, availability or the enabled flag is
     * missing, the box is cleared and the config set off. If all three hold, the box is checked.
     * setChecked on a changed state also runs the box listener, and through it applyFloating.
     */
    public void syncFloatingCheck() {
        if (maskView == null || maskView.getVisibility() != View.VISIBLE) {
            return;
        }
        if ((!FloatingPermission.getInstance().isGranted(activityRef.get())
                || !MarqueeConfig.isFloatingEnabled(activityRef.get()) || !MarqueeConfig.isFloatingAvailable(activityRef.get()))) {
            if (floatingCheckBox != null) {
                floatingCheckBox.setChecked(false);
                floatingChecked = false;
                MarqueeConfig.setFloatingEnabled(activityRef.get(), false);
            }
        }
        if (FloatingPermission.getInstance().isGranted(activityRef.get())
                && MarqueeConfig.isFloatingAvailable(activityRef.get())
                && MarqueeConfig.isFloatingEnabled(activityRef.get())) {
            if (floatingCheckBox != null) {
                floatingCheckBox.setChecked(true);
                floatingChecked = true;
            }
        }
    }

    /**
     * Callbacks the dialog sends to its owner during edits. onCancel is sent when the dialog
     * closes, by either cancel or save.
     */
    public interface OnMarqueeChangeListener {
        void onRefresh();

        void onWidthChanged(int width);

        void onSpeedChanged(int speed);

        void onWidthTouchChanged(boolean isTouch);

        void onColorsChanged(int[] colors);

        void onCancel();
    }

}
