/*
 * Draws a toggle. A click flips checked, redraws and tells the change listener, while setIsShow
 * changes the state without telling it. onDraw paints a track of half the height, then a knob the
 * full height square, at the left when off and at the right when on. An optional bitmap replaces
 * the knob while it is on.
 */
package com.fenvaro.marquee;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

import unnamed.MarqueeTheme;

/** An on/off switch: a rounded track (theme colour when on) and a knob; a tap toggles it. */
public class MarqueeSwitchButton extends View {
    public interface OnChangeListener {
        void onChange(boolean isChecked);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean checked;
    /**
     * Used for the knob only while checked; when it is null, the white circle is drawn instead.
     */
    private Bitmap onBitmap;
    private OnChangeListener listener;

    public MarqueeSwitchButton(Context context) {
        this(context, null);
    }

    public MarqueeSwitchButton(Context context, AttributeSet attrs) {
        super(context, attrs);
        setOnClickListener(v -> {
            // Only taps reach the listener; state set in code goes through setIsShow.
            checked = !checked;
            invalidate();
            if (listener != null) {
                listener.onChange(checked);
            }
        });
    }

    /** Sets the state without telling the listener. */
    public void setIsShow(boolean checked) {
        this.checked = checked;
        invalidate();
    }

    public boolean isChecked() {
        return checked;
    }

    public void setOnBitmap(Bitmap onBitmap) {
        this.onBitmap = onBitmap;
        invalidate();
    }

    public void setOnchangeListener(OnChangeListener listener) {
        this.listener = listener;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float h = getHeight();
        float w = getWidth();
        paint.setColor(checked ? MarqueeTheme.getThemeColor() : Color.GRAY);
        // The track is the middle half of the height, and a radius of h/4 gives fully round ends:
        // for h=40 it spans 10..30.
        rect.set(0, h / 4, w, h * 3 / 4);
        canvas.drawRoundRect(rect, h / 4, h / 4, paint);
        // The knob is an h-by-h square: on a 100x40 view it spans 0..40 when off and 60..100 when
        // on.
        float left = checked ? w - h : 0;
        rect.set(left, 0, left + h, h);
        if (checked && onBitmap != null) {
            // The whole bitmap is the source, since src is null, and it is scaled to fill the knob
            // square.
            canvas.drawBitmap(onBitmap, null, rect, paint);
        } else {
            // The white stays on the paint, but the next draw sets the track colour again before
            // using it.
            paint.setColor(Color.WHITE);
            canvas.drawOval(rect, paint);
        }
    }
}
