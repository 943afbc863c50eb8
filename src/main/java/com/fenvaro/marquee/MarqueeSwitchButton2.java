/*
 * Draws a passive pill whose fill follows a flag set by setIsShow; it has no touch handling of its
 * own.
 */
package com.fenvaro.marquee;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.View;

/** The track behind the icon switch: the theme colour when on, grey when off. */
public class MarqueeSwitchButton2 extends View {
    private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
    private final RectF rect = new RectF();
    private boolean on;

    public MarqueeSwitchButton2(Context context) {
        this(context, null);
    }

    public MarqueeSwitchButton2(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setIsShow(boolean on) {
        this.on = on;
        invalidate();
    }

    @Override
    protected void onDraw(Canvas canvas) {
        paint.setColor(on ? unnamed.MarqueeTheme.getThemeColor() : Color.GRAY);
        rect.set(0, 0, getWidth(), getHeight());
        // A radius of half the height gives fully round ends. The theme colour is read at draw
        // time, so a changed theme shows on the next redraw.
        canvas.drawRoundRect(rect, getHeight() / 2f, getHeight() / 2f, paint);
    }
}
