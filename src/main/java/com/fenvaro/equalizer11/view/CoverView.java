/*
 * Draws a text view clipped to a rounded rectangle, so its background and top picture share the
 * card's corners.
 */
package com.fenvaro.equalizer11.view;

import android.content.Context;
import android.graphics.Outline;
import android.util.AttributeSet;
import android.view.View;
import android.view.ViewOutlineProvider;

import androidx.appcompat.widget.AppCompatTextView;

/**
 * A theme's cover on the first-start screen: its preview picture (drawableTop) over its name, in a
 * card with rounded corners. The chosen cover gets the highlight as its background.
 */
public class CoverView extends AppCompatTextView {
    private static final float CORNER_DP = 8f;

    public CoverView(Context context, AttributeSet attrs) {
        super(context, attrs);
        // The 8 dp corner is turned into pixels once, here; at density 2.0 every later outline
        // gets a 16 px radius.
        final float radius = CORNER_DP * getResources().getDisplayMetrics().density;
        setOutlineProvider(new ViewOutlineProvider() {
            @Override
            public void getOutline(View view, Outline outline) {
                // The outline is built from the view's size at the time it is asked for, so a
                // resized card keeps its corners.
                outline.setRoundRect(0, 0, view.getWidth(), view.getHeight(), radius);
            }
        });
        // Without clipping, the outline would only shape the shadow; this also cuts the drawn
        // content to the corners.
        setClipToOutline(true);
    }
}
