/*
 * Draws and drives a vertical equalizer slider whose thumb maps to a whole value from -15 to +15.
 * thumbRect.top holds the thumb centre. Touch handlers and setters only move it or queue a drag
 * offset, then mark the view dirty and invalidate. onDraw then clamps the position, derives
 * dbValue from it and paints the track, a background fill clipped from the thumb down, the thumb
 * and an optional value label. onSizeChanged must run first, since it sets the track height, pixel
 * scale and bitmaps, and setCurrentDBValue animates by stepping once per draw.
 */
package com.fenvaro.eqlibrary.view;

import android.content.Context;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.graphics.Canvas;
import android.graphics.Color;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;
import android.view.animation.DecelerateInterpolator;

import unnamed.LibDrawables;
import unnamed.SeekBarImages;

@Deprecated
public class EqulizerSeekBar extends View {
    public boolean showValueText;
    public boolean enabled;
    public float density;
    /**
     * Pixels per value step, trackHeight / 30, so the 31 values from -15 to +15 span the whole
     * track; stays 1 until the first onSizeChanged.
     */
    public float dbPixelScale;
    public Paint paint;
    /**
     * top is the thumb centre y in view pixels; left, right and bottom cover the view below it and
     * serve as the clip for the background fill.
     */
    public RectF thumbRect;
    public Bitmap trackBitmap;
    public Bitmap backgroundBitmap;
    public Bitmap thumbBitmap;
    public int bgLeft;
    public int topPadding;
    public int trackHeight;
    public float lastTouchY;
    /**
     * Drag distance in pixels gathered since the last dirty draw; positive moves the thumb down.
     */
    public float pendingOffset;
    public int dbValue;
    public boolean touching;
    public boolean thumbPressed;
    public boolean idle;
    public boolean dirty;
    /**
     * One of STATE_START, STATE_RUNNING or STATE_FINISHED; onDraw steps the animation only while
     * it is STATE_RUNNING.
     */
    public int state;
    public float animBase;
    public int animIndex;
    public float animDelta;
    public int bgResId;
    /**
     * When true, one draw keeps the thumb position and dbValue as they are; onDraw clears it after
     * every frame.
     */
    public boolean skipUpdate;
    /**
     * Eased fractions filled by initPaint; frame i places the thumb at animBase + animDelta *
     * animCurve[i].
     */
    public float[] animCurve;

    public final int STATE_START = 1;
    public final int STATE_RUNNING = 2;
    public final int STATE_FINISHED = 3;

    public EqulizerSeekBar(Context context, AttributeSet attrs) {
        super(context, attrs);
        this.showValueText = false;
        this.enabled = true;
        this.dbPixelScale = 1.0f;
        this.thumbRect = new RectF();
        this.trackBitmap = null;
        this.backgroundBitmap = null;
        this.thumbBitmap = null;
        this.bgLeft = 0;
        this.trackHeight = 0;
        this.lastTouchY = 0.0f;
        this.pendingOffset = 0.0f;
        this.touching = false;
        this.thumbPressed = false;
        this.idle = true;
        this.dirty = true;
        this.state = STATE_START;
        this.bgResId = LibDrawables.bg_eq_01_default;
        this.skipUpdate = false;
        this.animCurve = new float[50];

        this.density = context.getResources().getDisplayMetrics().density;

        initPaint();
    }

    public interface SeekBarChangeListener {
    }

    public void setOnSeekBarChangeListener(SeekBarChangeListener listener) {
    }

    public final void startAnimation() {
        state = STATE_RUNNING;
        stepAnimation();
    }


    /**
     * Besides building the label paint, loads the thumb image for the current enabled flag and
     * fills animCurve, which any animation needs first.
     */
    public final void initPaint() {
        dirty = true;
        paint = new Paint();
        paint.setAntiAlias(true);
        paint.setStyle(Paint.Style.FILL_AND_STROKE);
        paint.setColor(Color.WHITE);
        paint.setTextSize(25 * density);
        paint.setFakeBoldText(true);

        if (enabled) {
            thumbBitmap = BitmapFactory.decodeResource(getResources(), SeekBarImages.normalThumb());
        } else {
            thumbBitmap = BitmapFactory.decodeResource(getResources(), SeekBarImages.disabledThumb());
        }

        // Samples the decelerating curve at (index + 1) / 50: entry 0 is at 0.02 and entry 49 at
        // 1.0, where the curve gives 1.0, so the last frame lands exactly on the target.
        DecelerateInterpolator interpolator = new DecelerateInterpolator();
        float step = 1.0f / (float) animCurve.length;
        for (int index = 0; index < animCurve.length; index++) {
            animCurve[index] = interpolator.getInterpolation((index + 1) * step);
        }
    }

    /**
     * Does nothing until the view has a size, and trackHeight must already be set. Any failure,
     * including running out of memory or a null decode reaching getHeight, is printed and leaves
     * earlier bitmaps in place.
     */
    public final void loadBitmaps() {
        Bitmap backgroundSource = null;
        Bitmap trackSource = null;
        try {
            if (getWidth() > 0 && getHeight() > 0) {
                thumbBitmap = BitmapFactory.decodeResource(getResources(),
                        enabled ? SeekBarImages.normalThumb() : SeekBarImages.disabledThumb());
                backgroundSource = BitmapFactory.decodeResource(getResources(), bgResId);
                trackSource = BitmapFactory.decodeResource(getResources(), SeekBarImages.trackImage());

                Matrix matrix = new Matrix();
                // One matrix scales both images by trackHeight over the background's own height
                // and leaves width unchanged; a 200 px background and a 400 px track give a factor
                // of 2.
                matrix.postScale(1.0f, 1.0f * (float) trackHeight / (float) backgroundSource.getHeight());
                if (trackSource != null) {
                    trackBitmap = Bitmap.createBitmap(
                            trackSource, 0, 0,
                            trackSource.getWidth(), trackSource.getHeight(),
                            matrix, false);
                }
                backgroundBitmap = Bitmap.createBitmap(
                        backgroundSource, 0, 0,
                        backgroundSource.getWidth(), backgroundSource.getHeight(),
                        matrix, false);

                if (backgroundBitmap != null) {
                    bgLeft = (getWidth() - backgroundBitmap.getWidth()) / 2;
                }

                topPadding = getPaddingTop();
            }
        } catch (OutOfMemoryError ex) {
            ex.printStackTrace();
        } catch (IllegalArgumentException ex) {
            ex.printStackTrace();
        } catch (Exception ex) {
            ex.printStackTrace();
        }
    }

    /**
     * Each call applies one frame and discards any pending drag, so the animation overrides
     * dragging; after the last frame the next call ends the run and rewinds the index for the next
     * one.
     */
    public final void stepAnimation() {
        if (animIndex < animCurve.length) {
            idle = false;
            thumbRect.top = animBase + animDelta * animCurve[animIndex];
            pendingOffset = 0.0f;
            animIndex++;
            dirty = true;
            invalidate();
        } else {
            state = STATE_FINISHED;
            animIndex = 0;
        }
    }

    /**
     * Returns the value from the latest draw or setDBValue call; during an animation it trails the
     * thumb until the frame is drawn.
     */
    public int getCurrentDBValue() {
        return dbValue;
    }

    @Override
    public void onDraw(Canvas canvas) {
        try {
            super.onDraw(canvas);

            if (trackBitmap != null) {
                canvas.drawBitmap(trackBitmap, bgLeft, topPadding, null);
            }

            if (!skipUpdate) {
                if (dirty) {
                    // Adds the drag delta once, then clamps the thumb centre to [topPadding,
                    // topPadding + trackHeight].
                    float scroll = thumbRect.top + pendingOffset;
                    pendingOffset = 0.0f;
                    if (scroll < topPadding) {
                        scroll = topPadding;
                    } else if (scroll > (topPadding + trackHeight)) {
                        scroll = topPadding + trackHeight;
                    }
                    thumbRect.top = scroll;
                }

                // Thumb height above the track bottom in steps, minus 15: at the top 30 - 15 =
                // +15, in the middle 15 - 15 = 0, at the bottom -15.
                dbValue = (int) (Math.rint((trackHeight - (thumbRect.top - getPaddingTop())) / dbPixelScale) - 15.0);
            }

            touching = false;


            // The clip keeps only the part of the background from the thumb down to the view
            // bottom, so the fill height follows the value.
            if (backgroundBitmap != null) {
                canvas.save();
                canvas.clipRect(thumbRect);
                canvas.drawBitmap(backgroundBitmap, bgLeft, getPaddingTop(), null);
                canvas.restore();
            }

            if (null != thumbBitmap) {
                canvas.drawBitmap(thumbBitmap,
                        (getWidth() - thumbBitmap.getWidth()) / 2,
                        thumbRect.top - thumbBitmap.getHeight() / 2, null);
                // The label baseline sits 2 dp above the thumb image's top edge, but no higher
                // than the top padding.
                float textY = thumbRect.top - (thumbBitmap.getHeight() / 2
                        + density * 2);


                float centerX = bgLeft + thumbBitmap.getWidth() / 2;

                if (textY < getPaddingTop()) {
                    textY = getPaddingTop();
                }

                int value = dbValue;
                float textWidth;
                if (value < -9 || value > 9) { // 两位数字加符号
                    textWidth = 21 * density;
                } else if (value == 0) { // 单个数字
                    textWidth = 7 * density;
                } else { // 一位数字加符号
                    textWidth = 12 * density;
                }
                // Estimated label widths in dp are subtracted from the thumb centre x; for -12 the
                // text starts at centerX - 21 * density.
                textWidth = centerX - textWidth;

                if (showValueText)
                    canvas.drawText((value > 0 ? "+" + value : value + ""),
                            textWidth, textY, paint);
            }

            skipUpdate = false;
            // Advancing here invalidates again, which keeps frames coming until the animation
            // finishes.
            if (state == STATE_RUNNING) {
                stepAnimation();
            }
            dirty = false;
        } catch (Exception e) {
            e.printStackTrace();
        }
    }

    @Override
    public void onMeasure(int widthMeasureSpec, int heightMeasureSpec) {
        super.onMeasure(widthMeasureSpec, heightMeasureSpec);
        idle = false;
    }

    /**
     * Order matters: trackHeight feeds loadBitmaps and dbPixelScale, and loadBitmaps sets
     * topPadding, which setDBValue(0) uses to park the thumb mid-track at topPadding + 15 *
     * dbPixelScale.
     */
    @Override
    public void onSizeChanged(int w, int h, int oldw, int oldh) {
        super.onSizeChanged(w, h, oldw, oldh);
        thumbRect.left = 0;
        thumbRect.top = h;
        thumbRect.right = w;
        thumbRect.bottom = h;

        trackHeight = getHeight() - getPaddingTop() - getPaddingBottom();

        loadBitmaps();

        dbPixelScale = (1.0f * trackHeight) / 30;
        setDBValue(0);
    }

    /**
     * Disabled views decline every event. A drag only begins when the press lands within two
     * thirds of the thumb height from its centre; for a 60 px thumb that is 40 px above or below.
     */
    @Override
    public boolean onTouchEvent(MotionEvent ev) {
        if (!enabled) {
            return false;
        }

        touching = true;
        float y = ev.getY();
        switch (ev.getAction()) {
            case MotionEvent.ACTION_DOWN:
                // only start dragging when the touch lands near the thumb
                if (y < thumbRect.top - 2 * thumbBitmap.getHeight() / 3 || y > thumbRect.top
                        + 2 * thumbBitmap.getHeight() / 3) {
                    // Outside that band the parent may take the gesture, and this view receives
                    // none of its later events.
                    getParent().requestDisallowInterceptTouchEvent(false);
                    return false;
                } else {
                    // Keeps scrolling parents from stealing the drag, swaps in the pressed thumb
                    // image and shows the value label.
                    getParent().requestDisallowInterceptTouchEvent(true);
                    thumbBitmap = BitmapFactory.decodeResource(getResources(),
                            SeekBarImages.pressedThumb());
                    thumbPressed = false;
                    lastTouchY = y;
                    showValueText = true;

                    dirty = true;
                    invalidate();
                }
                break;

            case MotionEvent.ACTION_MOVE:
                thumbPressed = false;

                // The deltas since the last draw add up; onDraw adds their sum to the thumb
                // position.
                pendingOffset += y - lastTouchY;
                lastTouchY = y;

                dirty = true;
                invalidate();

                break;

            // Release or cancel restores the normal thumb and hides the label; the thumb stays
            // where the drag left it.
            case MotionEvent.ACTION_CANCEL:
            case MotionEvent.ACTION_UP:
                thumbBitmap = BitmapFactory.decodeResource(getResources(),
                        SeekBarImages.normalThumb());
                thumbPressed = true;
                showValueText = false;

                dirty = true;
                invalidate();
                break;

            default:
                break;
        }

        return true;
    }

    /**
     * Animates from the current thumb position to the value's position; dbValue only changes as
     * draws move the thumb. With scale 10, topPadding 0, the thumb at 150 and DBIndex 5, animDelta
     * is 100 - 150 = -50.
     */
    public void setCurrentDBValue(int DBIndex) {
        idle = false;

        int value = 15 - DBIndex;
        animDelta = (topPadding + value * dbPixelScale) - thumbRect.top;
        animBase = thumbRect.top;
        startAnimation();
    }

    /**
     * Jumps straight to the value: DBIndex 5 with scale 10 puts the thumb at topPadding + 100,
     * which the next draw reads back as 20 - 15 = 5. A value beyond ±15 is clamped to a track end
     * at that draw.
     */
    public void setDBValue(int DBIndex) {
        idle = false;

        dbValue = DBIndex;
        int value = 15 - DBIndex;
        thumbRect.top = topPadding + value * dbPixelScale;
        pendingOffset = 0;

        dirty = true;
        invalidate();
    }

    /**
     * Touch handling follows the flag at once; the thumb image only changes when initPaint or
     * loadBitmaps next decodes it.
     */
    public void setEnable(boolean enabled) {
        this.enabled = enabled;
    }


}
