/*
 * Skinnable text view that, right after its parent constructor runs, switches its typeface to a
 * font read from the app's assets.
 */
package com.fenvaro.equalizer11.view;

import android.annotation.SuppressLint;
import android.content.Context;
import android.graphics.Typeface;
import android.util.AttributeSet;

import skin.support.widget.SkinCompatTextView;

@SuppressLint({"NewApi"})
public class FenvaroTextView extends SkinCompatTextView {
    public FenvaroTextView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        applyFont(context);
    }

    public final void applyFont(Context context) {
        // A new Typeface is created for every instance.
        setTypeface(Typeface.createFromAsset(context.getAssets(), "font/fenvaro01.ttf"));
    }
}
