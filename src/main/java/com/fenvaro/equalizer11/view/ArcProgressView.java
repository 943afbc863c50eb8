/*
 * Skinnable arc-shaped progress view that supplies its base class with drawable resource ids and
 * an arc angle. initAttrs reads seven drawable ids from XML attributes, each falling back to a
 * default, then maps them to the current skin. When the skin changes, applySkin calls refresh,
 * which remaps the ids, reloads the drawables and redraws. The getters pass the current ids to the
 * base class, so they return skin ids only after resolveResourceIds has run.
 */
package com.fenvaro.equalizer11.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;

import unnamed.BaseArcProgressView;
import unnamed.DrawableIds;
import unnamed.SkinApplicable;
import unnamed.SkinDrawables;
import unnamed.SkinResourceIds;
import unnamed.StyleableIds;

public class ArcProgressView extends BaseArcProgressView implements SkinApplicable {
    /**
     * The id fields have no initializers, so values assigned while the super constructor runs are
     * kept once it returns.
     */
    public int bass;
    public int bassBottom;
    public int bassOff;
    public int bassOn;
    public int progressBarBg;
    public int progressBarOff;
    public int progressBarOn;

    public ArcProgressView(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        // Drawables are loaded only outside the layout editor, and only once the bass id is
        // non-zero.
        if (!isInEditMode() && this.bass != 0) {
            loadDrawables();
            invalidate();
        }
    }

    @Override
    public Drawable getSkinDrawable(int resId) {
        // Returns null, without loading anything, when the view has no context.
        return getContext() != null ? SkinDrawables.getDrawable(getContext(), resId) : null;
    }

    @Override
    public int getArcAngle() {
        return 124;
    }

    @Override
    public int getProgressBarBgRes() {
        return this.progressBarBg;
    }

    @Override
    public int getProgressBarOnRes() {
        return this.progressBarOn;
    }

    @Override
    public void applySkin() {
        refresh();
    }

    @Override
    public int getProgressBarOffRes() {
        return this.progressBarOff;
    }

    @Override
    public int getBassRes() {
        return this.bass;
    }

    @Override
    public int getBassOffRes() {
        return this.bassOff;
    }

    @Override
    public int getBassOnRes() {
        return this.bassOn;
    }

    @Override
    public void initAttrs(Context context, AttributeSet attributeSet) {
        TypedArray obtainStyledAttributes = context.obtainStyledAttributes(attributeSet, StyleableIds.ArcProgressView);
        // Each read keeps the resource id set in XML for that attribute, otherwise the default
        // drawable id passed as the second argument.
        this.bass = obtainStyledAttributes.getResourceId(StyleableIds.ArcProgressView_bass, DrawableIds.bass);
        this.bassOn = obtainStyledAttributes.getResourceId(StyleableIds.ArcProgressView_bassOn, DrawableIds.bass_on);
        this.bassOff = obtainStyledAttributes.getResourceId(StyleableIds.ArcProgressView_bassOff, DrawableIds.bass_off);
        this.bassBottom = obtainStyledAttributes.getResourceId(StyleableIds.ArcProgressView_bassBottom, DrawableIds.bass_bottom);
        this.progressBarBg = obtainStyledAttributes.getResourceId(StyleableIds.ArcProgressView_progressBarBg, DrawableIds.progress_bar_bg);
        this.progressBarOn = obtainStyledAttributes.getResourceId(StyleableIds.ArcProgressView_progressBarOn, DrawableIds.progress_bar_bg_on);
        this.progressBarOff = obtainStyledAttributes.getResourceId(StyleableIds.ArcProgressView_progressBarOff, DrawableIds.progress_bar_bg_off);
        // The TypedArray is recycled before the ids are remapped; the ids are plain ints, so
        // nothing reads from it afterwards.
        obtainStyledAttributes.recycle();
        resolveResourceIds();
    }

    public final void refresh() {
        resolveResourceIds();
        // A zero bass id means no drawable is set, so loading and redraw are skipped.
        if (this.bass != 0) {
            loadDrawables();
            invalidate();
        }
    }

    // Maps each resource id to the one of the current skin.
    public final void resolveResourceIds() {
        this.bass = SkinResourceIds.resolve(this.bass);
        this.bassOn = SkinResourceIds.resolve(this.bassOn);
        this.bassOff = SkinResourceIds.resolve(this.bassOff);
        this.bassBottom = SkinResourceIds.resolve(this.bassBottom);
        this.progressBarBg = SkinResourceIds.resolve(this.progressBarBg);
        this.progressBarOn = SkinResourceIds.resolve(this.progressBarOn);
        this.progressBarOff = SkinResourceIds.resolve(this.progressBarOff);
    }
}
