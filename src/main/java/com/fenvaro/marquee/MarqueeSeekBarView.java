/*
 * Draws a custom slider whose progress is an int that every setter keeps in 0..max. A touch
 * position is mapped onto the track between two insets of half the height each. setProgress and
 * drags go through update, which clamps the value, redraws and tells the change listener;
 * setInitProgress sets the value silently. The touch listener hears only the start and the end of
 * a gesture.
 */
package com.fenvaro.marquee;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A flat bar from 0 to its max value: the track, the part up to the progress in the theme colour
 * (grey while disabled) and a round thumb. A drag reports each new value with fromUser; isStart
 * marks the value of the first touch.
 */
public class MarqueeSeekBarView extends View {
    public interface OnSeekBarChangeListener {
        void onProgressChanged(int progress, boolean fromUser, boolean isStart);
    }

    public interface OnSeekBarTouchListener {
        void onTouch(boolean isStart);
    }

    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    /**
     * Kept at 1 or more by setMaxValue, so the divisions in drawing and in touch mapping never
     * divide by zero.
     */
    private int max = 100;
    private int progress;
    /**
     * When false, touches are refused and the filled part of the track is drawn grey.
     */
    private boolean enable = true;
    private int themeColor = Color.WHITE;
    private OnSeekBarChangeListener changeListener;
    private OnSeekBarTouchListener touchListener;

    public MarqueeSeekBarView(Context context) {
        this(context, null);
    }

    public MarqueeSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setEnable(boolean enable) {
        this.enable = enable;
        invalidate();
    }

    public void setThemeColor(int color, boolean enable) {
        themeColor = color;
        setEnable(enable);
    }

    public void setMaxValue(int max) {
        // Lowering max pulls progress down with it: progress 80 with a new max of 50 becomes 50,
        // and the listener is not told.
        this.max = Math.max(1, max);
        progress = Math.min(progress, this.max);
        invalidate();
    }

    /** Sets the value without telling the listener. */
    public void setInitProgress(int progress) {
        // The value is clamped like in update: -5 becomes 0, and 150 with max 100 becomes 100.
        this.progress = Math.max(0, Math.min(max, progress));
        invalidate();
    }

    public void setProgress(int progress) {
        // Unlike setInitProgress, this tells the listener, with fromUser and isStart both false.
        update(progress, false, false);
    }

    public int getValue() {
        return progress;
    }

    public void setOnSeekBarChangeListener(OnSeekBarChangeListener listener) {
        changeListener = listener;
    }

    public void setOnSeekBarTouchListener(OnSeekBarTouchListener listener) {
        touchListener = listener;
    }

    private void update(int value, boolean fromUser, boolean isStart) {
        progress = Math.max(0, Math.min(max, value));
        invalidate();
        if (changeListener != null) {
            changeListener.onProgressChanged(progress, fromUser, isStart);
        }
    }

    private float radius() {
        // Half the height is the inset at each end of the track, so a thumb centred at either end
        // stays inside the view.
        return getHeight() / 2f;
    }

    @Override
    protected void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        // Asks for 24 dp of height unless the parent fixes it; the width is whatever the parent's
        // spec gives.
        int height = (int) (24 * getResources().getDisplayMetrics().density);
        setMeasuredDimension(getDefaultSize(getSuggestedMinimumWidth(), widthMeasureSpec),
                resolveSize(height, heightMeasureSpec));
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!enable) {
            // Returning false on the down lets the gesture go to views behind, and none of its
            // later events arrive here.
            return false;
        }
        float r = radius();
        // Maps x onto the track. On a view 200 px wide and 24 px high with max 100, x=100 gives
        // round(88/176*100)=50. Math.max(1, ...) guards a view narrower than its height, and
        // values past the ends are clamped in update.
        int value = Math.round((event.getX() - r) / Math.max(1f, getWidth() - 2 * r) * max);
        switch (event.getActionMasked()) {
            case MotionEvent.ACTION_DOWN:
                // Keeps a scrolling parent from taking over the drag once it has begun.
                getParent().requestDisallowInterceptTouchEvent(true);
                if (touchListener != null) {
                    touchListener.onTouch(true);
                }
                // The down reports its value at once, with isStart true, so a tap jumps the thumb
                // to that point.
                update(value, true, true);
                return true;
            case MotionEvent.ACTION_MOVE:
                // Moves that stay on the same integer are dropped, so the listener hears each
                // value only once.
                if (value != progress) {
                    update(value, true, false);
                }
                return true;
            case MotionEvent.ACTION_UP:
            case MotionEvent.ACTION_CANCEL:
                // At the end of a gesture only the touch listener is called; no value is taken
                // from the point where the finger lifts.
                if (touchListener != null) {
                    touchListener.onTouch(false);
                }
                return true;
            default:
                return true;
        }
    }

    @Override
    protected void onDraw(Canvas canvas) {
        float r = radius();
        float cy = getHeight() / 2f;
        // This is the inverse of the touch mapping: progress 50 of 100 on that 200 px view, with
        // r=12, puts the thumb at 12+176*0.5=100.
        float x = r + (getWidth() - 2 * r) * progress / max;
        paint.setStrokeCap(Paint.Cap.ROUND);
        // The line is a quarter of the height wide and has round caps.
        paint.setStrokeWidth(r / 2);
        paint.setColor(0x55888888);
        // The full track is drawn first; the filled part and the thumb are drawn over it in one
        // colour.
        canvas.drawLine(r, cy, getWidth() - r, cy, paint);
        paint.setColor(enable ? themeColor : Color.GRAY);
        canvas.drawLine(r, cy, x, cy, paint);
        canvas.drawCircle(x, cy, r * 0.8f, paint);
    }
}
