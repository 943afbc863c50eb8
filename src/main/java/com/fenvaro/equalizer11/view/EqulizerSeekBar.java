/*
 * Vertical equalizer slider whose thumb position maps to a gain from +15 to -15 dB in 30 steps.
 * Layout work in onSizeUpdated and updateLayout scales the skin drawables to the padded height and
 * derives trackTop, trackHeight and the pixel size of one step. onTouchEvent drags trackRect.top,
 * which also places the thumb, and converts it to currentDb. The following onDraw compares
 * currentDb with lastDb and reports changes to the single listener. Enabling, disabling or a skin
 * change reloads the on or off drawables and triggers a redraw.
 */
package com.fenvaro.equalizer11.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;

import unnamed.BaseSeekBarView;
import unnamed.DrawableIds;
import unnamed.SkinApplicable;
import unnamed.SkinDrawables;
import unnamed.SkinResourceIds;
import unnamed.StyleableIds;

public class EqulizerSeekBar extends BaseSeekBarView implements SkinApplicable {
    public int bgRes;
    public Drawable bgDrawable;
    public Drawable fillDrawable;
    public OnSeekChangeListener listener;
    public Paint textPaint;
    public int fillLeft;
    public int trackTop;
    public int fillOnRes;
    public int fillOffRes;
    public int thumbRes;
    public int thumbOnRes;
    public int thumbOffRes;
    public Drawable thumbDrawable;
    public boolean showLabel;
    public boolean enabled;
    /**
     * Static, so every instance shares the density of the last view constructed; the label size
     * and offsets are multiplied by it.
     */
    public static float density;
    public int trackHeight;
    public int trackLength;

    /**
     * Pixels per 1 dB step; stays 1 until onSizeUpdated divides trackHeight by 30.
     */
    public float stepPx;
    public float lastY;
    public float deltaY;
    /**
     * Only its top follows the thumb; the fill is clipped to this rect, so it is drawn from the
     * thumb down to the view's bottom.
     */
    public RectF trackRect;
    /**
     * True when a touch event has arrived since the last draw; onDraw passes it as fromUser and
     * then clears it.
     */
    public boolean touching;
    public boolean released;
    /**
     * Starts at -16, outside the -15 to 15 range, so the first comparison in onDraw differs from
     * any value in range.
     */
    public double lastDb;
    public boolean needsRedraw;
    public int minDb;
    /**
     * Set by setEqEnable to stop the next draw from comparing and reporting the value.
     */
    public boolean skipNextDraw;
    public final PaintFlagsDrawFilter drawFilter;

    public interface OnSeekChangeListener {
        void onDisabledTouch();

        void onValueChanged(int db, boolean fromUser);

        void onProgressMove();

        void onStopTracking();
    }

    @Override
    public float clampTop(float position) {
        // Keeps a position inside trackTop to trackTop + trackHeight; clampPosition does the same
        // for a position plus an offset.
        int top = this.trackTop;
        if (position < top) {
            return top;
        }
        int height = this.trackHeight;
        return position > ((float) (top + height)) ? top + height : position;
    }

    private void resolveResources() {
        this.bgRes = SkinResourceIds.resolve(this.bgRes);
        this.fillOnRes = SkinResourceIds.resolve(this.fillOnRes);
        this.fillOffRes = SkinResourceIds.resolve(this.fillOffRes);
        this.thumbRes = SkinResourceIds.resolve(this.thumbRes);
        this.thumbOnRes = SkinResourceIds.resolve(this.thumbOnRes);
        this.thumbOffRes = SkinResourceIds.resolve(this.thumbOffRes);
        // Layout waits for a non-zero background id; updateLayout itself does nothing until the
        // view has a size.
        if (this.bgRes != 0) {
            updateLayout();
            this.needsRedraw = true;
            invalidate();
        }
    }

    // The track spans 30 steps, +15 dB at the top down to -15 dB at the bottom.
    @Override
    public float getTopForDb(int db) {
        // With trackTop 10 and stepPx 10, +5 dB gives 10 + 10 * 10 = 110 and -15 dB gives 10 + 30
        // * 10 = 310.
        return this.trackTop + ((15 - db) * this.stepPx);
    }

    @Override
    public void applySkin() {
        resolveResources();
    }

    @Override
    public void onSizeUpdated(int width, int height, int oldW, int oldH) {
        this.trackRect.left = 0.0f;
        // The thumb starts at the bottom edge, and a top equal to the bottom makes the fill clip
        // empty.
        this.trackRect.top = height;
        this.trackRect.right = width;
        this.trackRect.bottom = height;
        this.trackLength = (getHeight() - getPaddingTop()) - getPaddingBottom();
        // Must run before stepPx is computed, since it sets trackHeight from the scaled
        // background; for example, trackHeight 300 gives 10 px per dB.
        updateLayout();
        this.stepPx = (this.trackHeight * 1.0f) / 30.0f;
    }

    public int getCurrentDb() {
        return this.currentDb;
    }

    public EqulizerSeekBar(Context context, AttributeSet attributeSet) {
        super(context, attributeSet);
        this.showLabel = false;
        this.enabled = true;
        this.stepPx = 1.0f;
        this.trackRect = new RectF();
        this.bgDrawable = null;
        this.fillDrawable = null;
        this.thumbDrawable = null;
        this.fillLeft = 0;
        this.trackLength = 0;
        this.lastY = 0.0f;
        this.deltaY = 0.0f;
        this.touching = false;
        this.released = false;
        this.lastDb = -16.0d;
        this.needsRedraw = true;
        this.minDb = -16;
        this.skipNextDraw = false;
        this.drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
        // Density must be set before initPaint, which scales the text size by it.
        density = context.getResources().getDisplayMetrics().density;
        this.needsRedraw = true;
        TypedArray typedArray = context.obtainStyledAttributes(attributeSet, StyleableIds.EqulizerSeekBar);
        this.bgRes = typedArray.getResourceId(StyleableIds.EqulizerSeekBar_seekBarBg, DrawableIds.seekbar_bg);
        this.fillOnRes = typedArray.getResourceId(StyleableIds.EqulizerSeekBar_seekBarOn, DrawableIds.seekbar_bg_on);
        this.fillOffRes = typedArray.getResourceId(StyleableIds.EqulizerSeekBar_seekBarOff, DrawableIds.seekbar_bg_off);
        this.thumbRes = typedArray.getResourceId(StyleableIds.EqulizerSeekBar_thumb, DrawableIds.thumb);
        this.thumbOnRes = typedArray.getResourceId(StyleableIds.EqulizerSeekBar_thumbOn, DrawableIds.thumb_on);
        this.thumbOffRes = typedArray.getResourceId(StyleableIds.EqulizerSeekBar_thumbOff, DrawableIds.thumb_off);
        typedArray.recycle();
        initPaint();
        // Remaps the XML ids to the current skin and, once the view has a size, reloads the
        // drawables from them.
        resolveResources();
    }

    public float clampPosition(float top, float delta) {
        float moved = top + delta;
        int minTop = this.trackTop;
        if (moved < minTop) {
            return minTop;
        }
        int height = this.trackHeight;
        return moved > ((float) (minTop + height)) ? minTop + height : moved;
    }

    public Drawable loadDrawable(int resId) {
        return getContext() != null ? SkinDrawables.getDrawable(getContext(), resId) : null;
    }

    @Override
    public void onDraw(Canvas canvas) {
        float labelOffset;
        super.onDraw(canvas);
        canvas.setDrawFilter(this.drawFilter);
        if (this.bgDrawable != null) {
            this.bgDrawable.draw(canvas);
        }
        if (!this.skipNextDraw) {
            double previousDb = this.lastDb;
            int db = this.currentDb;
            // A double compared against an int, so only whole-dB changes count; the listener hears
            // of them only after the view has been touched, with fromUser true only if a touch
            // came since the last draw.
            if (previousDb != db) {
                this.lastDb = db;
                if (this.listener != null) {
                    if (this.touched) {
                        this.listener.onValueChanged(db, this.touching);
                    }
                    this.released = false;
                }
            }
        }
        // Cleared on every draw, so a later redraw not caused by touch reports fromUser as false.
        this.touching = false;
        if (this.fillDrawable != null) {
            canvas.save();
            canvas.clipRect(this.trackRect);
            this.fillDrawable.draw(canvas);
            canvas.restore();
        }
        if (this.thumbDrawable != null) {
            float intrinsicWidth = this.thumbDrawable.getIntrinsicWidth();
            float intrinsicHeight = this.thumbDrawable.getIntrinsicHeight();
            // Centers the thumb horizontally in the view and vertically on trackRect.top.
            this.thumbDrawable.setBounds((int) ((getWidth() - intrinsicWidth) / 2.0f), (int) (this.trackRect.top - (intrinsicHeight / 2.0f)), (int) (((getWidth() - intrinsicWidth) / 2.0f) + intrinsicWidth), (int) ((this.trackRect.top - (intrinsicHeight / 2.0f)) + intrinsicHeight));
            this.thumbDrawable.draw(canvas);
            float textY = this.trackRect.top - ((intrinsicHeight / 2.0f) + (density * 2.0f));
            // The label sits 2 dp above the thumb but is held below the top padding.
            if (textY < getPaddingTop()) {
                textY = getPaddingTop();
            }
            int value = this.currentDb;
            // Wider labels shift further left: 0 uses 7 dp, other one-digit values 12 dp, and two
            // digits such as -12 or +15 use 21 dp.
            if (value <= 9 && value >= -9) {
                labelOffset = value == 0 ? 7.0f : 12.0f;
            } else {
                labelOffset = 21.0f;
            }
            float centerX = (intrinsicWidth / 2.0f) + this.fillLeft;
            float textX = centerX - (labelOffset * density);
            if (this.showLabel) {
                // Positive values get an explicit plus sign; negatives already carry a minus.
                String label = value > 0 ? "+" + String.valueOf(this.currentDb) : String.valueOf(value);
                canvas.drawText(label, textX, textY, this.textPaint);
            }
        }
        this.skipNextDraw = false;
        this.needsRedraw = false;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        // A disabled bar does not consume the gesture, so the parent receives it after the
        // listener is told.
        if (!this.enabled) {
            if (this.listener != null) {
                this.listener.onDisabledTouch();
            }
            return false;
        }
        this.touching = true;
        float y = event.getY();
        this.touched = true;
        int action = event.getAction();
        // Cancel ends the drag as up does. Any other action is consumed without changing state.
        if (action != MotionEvent.ACTION_DOWN) {
            if (action != MotionEvent.ACTION_UP && action != MotionEvent.ACTION_CANCEL) {
                if (action == MotionEvent.ACTION_MOVE) {
                    this.released = false;
                    // Movement is relative: only the change since the previous event moves the
                    // thumb, so grabbing it off-center does not make it jump.
                    float delta = y - this.lastY;
                    this.deltaY = delta;
                    this.lastY = y;
                    this.needsRedraw = true;
                    this.trackRect.top = clampPosition(this.trackRect.top, delta);
                    this.thumbTop = this.trackRect.top;
                    // Example: trackTop 10, stepPx 10 and top 112 give rint(10.2) = 10, and 15 -
                    // 10 = 5 dB.
                    int db = 15 - ((int) Math.rint(((double) this.trackRect.top - this.trackTop) / this.stepPx));
                    this.currentDb = db;
                    if (db > 15) {
                        db = 15;
                    } else {
                        db = Math.max(db, -15);
                    }
                    this.currentDb = db;
                    this.targetDb = db;
                    if (this.listener != null) {
                        this.listener.onProgressMove();
                    }
                    invalidate();
                }
            } else {
                try {
                    // Up and cancel restore the normal thumb and hide the label until the next
                    // down.
                    this.thumbDrawable = loadDrawable(this.thumbRes);
                } catch (Exception e) {
                    e.printStackTrace();
                }
                this.released = true;
                this.showLabel = false;
                this.needsRedraw = true;
                invalidate();
                if (this.listener != null) {
                    this.listener.onStopTracking();
                }
                this.isTracking = false;
            }
        } else {
            // The hit zone runs from one thumb height above trackRect.top to one below it, two
            // thumb heights in all.
            float hitTop = this.trackRect.top - this.thumbDrawable.getIntrinsicHeight();
            float hitBottom = hitTop + (this.thumbDrawable.getIntrinsicHeight() * 2);
            if (y < hitTop || y > hitBottom) {
                // Touches away from the thumb are left for the parent to intercept; returning
                // false on down also means the rest of the gesture is not delivered here.
                getParent().requestDisallowInterceptTouchEvent(false);
                return false;
            }
            // Stops a scrolling parent from taking over the vertical drag.
            getParent().requestDisallowInterceptTouchEvent(true);
            try {
                // Swaps in the pressed thumb; if loading throws, the error is logged and the old
                // thumb is kept.
                this.thumbDrawable = loadDrawable(this.thumbOnRes);
            } catch (Exception e) {
                e.printStackTrace();
            }
            this.released = false;
            this.lastY = y;
            this.showLabel = true;
            this.needsRedraw = true;
            this.isTracking = true;
            invalidate();
        }
        return true;
    }

    public final void initPaint() {
        this.textPaint = new Paint();
        this.textPaint.setAntiAlias(true);
        this.textPaint.setStyle(Paint.Style.FILL_AND_STROKE);
        this.textPaint.setColor(Color.WHITE);
        // Text is 20 dp, using the static density set earlier in the constructor.
        this.textPaint.setTextSize(20.0f * density);
        this.textPaint.setFakeBoldText(true);
        // Chooses the normal or disabled thumb; the pressed thumb is used only during a drag.
        if (this.enabled) {
            this.thumbDrawable = loadDrawable(this.thumbRes);
        } else {
            this.thumbDrawable = loadDrawable(this.thumbOffRes);
        }
    }

    public final void updateLayout() {
        try {
            // Nothing is loaded before the view has a size, since the scale depends on
            // trackLength.
            if (getWidth() > 0 && getHeight() > 0) {
                if (this.enabled) {
                    this.thumbDrawable = loadDrawable(this.thumbRes);
                } else {
                    this.thumbDrawable = loadDrawable(this.thumbOffRes);
                }
                this.bgDrawable = loadDrawable(this.bgRes);
                if (this.enabled) {
                    this.fillDrawable = loadDrawable(this.fillOnRes);
                } else {
                    this.fillDrawable = loadDrawable(this.fillOffRes);
                }
                this.drawableScaleX = 1.0f;
                // Stretches only vertically so the background fills the padded height; for
                // example, a 200 px background with trackLength 600 gives scale 3.
                this.drawableScaleY = (this.trackLength * 1.0f) / this.bgDrawable.getIntrinsicHeight();
                scaleDrawables(this.drawableScaleX, this.drawableScaleY, this.bgDrawable, this.fillDrawable);
                if (this.fillDrawable != null) {
                    // Left offset that centers the scaled fill in the view; the label's x is
                    // measured from it.
                    this.fillLeft = (int) ((getWidth() - (this.fillDrawable.getIntrinsicWidth() * this.drawableScaleX)) / 2.0f);
                }
                // trackTop keeps its previous value when there is no top padding.
                if (getPaddingTop() != 0) {
                    this.trackTop = getPaddingTop();
                }
                if (this.bgDrawable != null) {
                    // Equals trackLength up to truncation, since the background was scaled to it.
                    this.trackHeight = (int) (this.bgDrawable.getIntrinsicHeight() * this.drawableScaleY);
                }
            }
        } catch (IllegalArgumentException e) {
            e.printStackTrace();
        }
    }

    public void setEqEnable(boolean enabled) {
        this.enabled = enabled;
        // The view redraws with the new drawables but does not report the unchanged value to the
        // listener.
        this.skipNextDraw = true;
        updateLayout();
        this.needsRedraw = true;
        invalidate();
    }

    @Override
    public void setNewValueAnim(float value) {
        // Moves the thumb directly and recomputes currentDb with the same rounding and clamp as a
        // drag, without setting targetDb or calling the listener here; any change is reported by
        // the next onDraw.
        this.trackRect.top = value;
        int db = 15 - ((int) Math.rint(((double) value - this.trackTop) / this.stepPx));
        this.currentDb = db;
        if (db > 15) {
            db = 15;
        } else {
            db = Math.max(db, -15);
        }
        this.currentDb = db;
        invalidate();
    }

    public void setOnSeekBarChangeListener(OnSeekChangeListener onSeekChangeListener) {
        // Holds one listener; a new call replaces the previous one, and null stops notifications.
        this.listener = onSeekChangeListener;
    }
}
