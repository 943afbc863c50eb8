package unnamed;

import android.content.Context;
import android.content.res.ColorStateList;
import android.graphics.Color;
import android.os.Bundle;
import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.SeekBar;
import android.widget.TextView;

/**
 * Picks a colour with red, green and blue bars (the alpha of the first colour is kept), with an
 * optional preview swatch and hex text. An edited colour may also be deleted.
 */
public class ColorPickerDialog extends ColorDialog {
    private final boolean isEdit;
    private int color;
    private boolean showHex;
    private boolean showPreview;
    private View preview;
    private TextView hexText;

    public ColorPickerDialog(Context context, int color) {
        this(context, color, false);
    }

    public ColorPickerDialog(Context context, int color, boolean isEdit) {
        super(context);
        this.color = color;
        this.isEdit = isEdit;
    }

    public void setShowHex(boolean showHex) {
        this.showHex = showHex;
    }

    public void setShowPreview(boolean showPreview) {
        this.showPreview = showPreview;
    }

    private static String hex(int color) {
        return String.format("#%08X", color);
    }

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setTitle(Strings.marquee_color);
        Context context = getContext();
        int pad = (int) (16 * context.getResources().getDisplayMetrics().density);
        LinearLayout root = new LinearLayout(context);
        root.setOrientation(LinearLayout.VERTICAL);
        root.setPadding(pad, pad, pad, pad);
        preview = new View(context);
        root.addView(preview, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 3 * pad));
        preview.setVisibility(showPreview ? View.VISIBLE : View.GONE);
        hexText = new TextView(context);
        hexText.setVisibility(showHex ? View.VISIBLE : View.GONE);
        root.addView(hexText);
        int[] shifts = {16, 8, 0};
        int[] tints = {Color.RED, Color.GREEN, Color.BLUE};
        for (int i = 0; i < 3; i++) {
            final int shift = shifts[i];
            SeekBar bar = new SeekBar(context);
            bar.setMax(255);
            bar.setProgress((color >> shift) & 0xFF);
            bar.setProgressTintList(ColorStateList.valueOf(tints[i]));
            bar.setOnSeekBarChangeListener(new SeekBar.OnSeekBarChangeListener() {
                @Override
                public void onProgressChanged(SeekBar seekBar, int progress, boolean fromUser) {
                    color = (color & ~(0xFF << shift)) | (progress << shift);
                    showColor();
                }

                @Override
                public void onStartTrackingTouch(SeekBar seekBar) {
                }

                @Override
                public void onStopTrackingTouch(SeekBar seekBar) {
                }
            });
            root.addView(bar, new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, 2 * pad));
        }
        LinearLayout buttons = new LinearLayout(context);
        if (isEdit) {
            addButton(buttons, Strings.marquee_delete, v -> {
                if (listener != null) {
                    listener.onDelete();
                }
                dismiss();
            });
        }
        addButton(buttons, Strings.marquee_cancel, v -> dismiss());
        addButton(buttons, Strings.marquee_ok, v -> {
            if (listener != null) {
                listener.onColorSelected(color, hex(color));
            }
            dismiss();
        });
        root.addView(buttons);
        setContentView(root);
        showColor();
    }

    private void addButton(LinearLayout row, int text, View.OnClickListener click) {
        Button button = new Button(getContext());
        button.setText(text);
        button.setOnClickListener(click);
        row.addView(button, new LinearLayout.LayoutParams(0, LinearLayout.LayoutParams.WRAP_CONTENT, 1));
    }

    private void showColor() {
        preview.setBackgroundColor(color);
        hexText.setText(hex(color));
    }
}
