/*
 * Draws a full-size blocking layer: a fixed translucent fill, plus a touch handler that consumes
 * every event.
 */
package com.fenvaro.marquee;

import android.annotation.SuppressLint;
import android.content.Context;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/** Dims the screen behind the marquee settings dialog and keeps touches from reaching it. */
public class MarqueeMaskView extends View {
    public MarqueeMaskView(Context context) {
        this(context, null);
    }

    public MarqueeMaskView(Context context, AttributeSet attrs) {
        super(context, attrs);
        setBackgroundColor(0x99000000);
    }

    @SuppressLint("ClickableViewAccessibility")
    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // Returning true for every event, the first down included, claims the whole gesture, so
        // views beneath never receive it.
        return true;
    }
}
