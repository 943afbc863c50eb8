/*
 * Draws a themeable volume slider, horizontal or vertical and mirrored for right-to-left locales,
 * and turns thumb drags into an integer level. Layout arrives through onSizeReady, which measures
 * the track and the pixels per level step and sizes the background and progress drawables. onDraw
 * paints the background, then the progress drawable clipped to progressRect, then the thumb
 * centered on that rectangle's moving edge. Touch moves that edge by finger deltas clamped to the
 * track, rounds the filled distance into value and progress, and reports start, movement, release
 * and changes to the listener. The enabled flag swaps on and off drawables and refuses touches.
 */
package com.fenvaro.equalizer11.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.Paint;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

import java.util.Locale;

import unnamed.BaseSeekBarView;
import unnamed.DensityUtils;
import unnamed.DrawableIds;
import unnamed.StyleableIds;
import unnamed.ThemeAware;
import unnamed.ThemeDrawables;
import unnamed.ThemeResIds;

public class VolumeSeekBarView extends BaseSeekBarView implements ThemeAware {
  /**
   * Pixels per level step along a horizontal track, set in onSizeReady as trackWidth divided by
   * maxValue.
   */
  public float stepWidth;
  public float stepHeight;
  /**
   * Clip area for the progress drawable; its moving edge is right in left-to-right mode, left in
   * right-to-left mode, and top in vertical mode, and the thumb is centered on that edge.
   */
  public final RectF progressRect;
  public Drawable backgroundDrawable;
  public Drawable progressDrawable;
  public Drawable thumbDrawable;
  public final boolean isHorizontal;
  public VolumeSeekBarListener listener;
  public int trackWidth;
  public int trackHeight;
  /**
   * Chooses the on or off drawables and, when false, makes onTouchEvent refuse every gesture.
   */
  public boolean eqEnabled;
  public final PaintFlagsDrawFilter drawFilter;
  public int seekBarOnResId;
  public int seekBarOffResId;
  public int thumbResId;
  public int thumbOffResId;
  public int seekBarBgResId;
  public int maxValue;
  /**
   * Previous touch coordinate, so each move shifts the edge by the finger delta rather than
   * jumping to the finger.
   */
  public float lastX;
  public float lastY;
  /**
   * Set by each accepted touch event and cleared after the next draw, so onProgressChanged reports
   * fromUser only on the first draw after a touch.
   */
  public boolean touchActive;
  /**
   * Suppresses exactly one onProgressChanged call, the one in the draw that follows setEqEnable.
   */
  public boolean skipNotify;

  public VolumeSeekBarView(Context context, AttributeSet attrs) {
    super(context, attrs);
    this.eqEnabled = true;
    this.stepWidth = 1.0f;
    this.stepHeight = 1.0f;
    this.progressRect = new RectF();
    this.backgroundDrawable = null;
    this.progressDrawable = null;
    this.thumbDrawable = null;
    this.trackWidth = 0;
    this.trackHeight = 0;
    this.lastX = 0.0f;
    this.lastY = 0.0f;
    this.touchActive = false;
    this.skipNotify = false;
    // Scaled drawables and the thumb are drawn smoothed.
    this.drawFilter = new PaintFlagsDrawFilter(0, Paint.ANTI_ALIAS_FLAG | Paint.FILTER_BITMAP_FLAG);
    final TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.VolumeSeekBarView);
    this.seekBarBgResId = typedArray.getResourceId(StyleableIds.VolumeSeekBarView_volumeSeekBarBg, DrawableIds.volume_seekbar_bg);
    this.seekBarOnResId = typedArray.getResourceId(StyleableIds.VolumeSeekBarView_volumeSeekBarOn, DrawableIds.volume_seekbar_bg_on);
    this.seekBarOffResId = typedArray.getResourceId(StyleableIds.VolumeSeekBarView_volumeSeekBarOff, DrawableIds.volume_seekbar_bg_off);
    this.thumbResId = typedArray.getResourceId(StyleableIds.VolumeSeekBarView_volumeThumb, DrawableIds.volume_ic_thumb);
    this.thumbOffResId = typedArray.getResourceId(StyleableIds.VolumeSeekBarView_volumeThumbOff, DrawableIds.volume_ic_thumb_off);
    this.isHorizontal = typedArray.getBoolean(StyleableIds.VolumeSeekBarView_volumeIsHorizontal, true);
    typedArray.recycle();
    // In right-to-left horizontal mode the padding becomes 20dp on the left and 12dp on the right,
    // replacing any padding given in XML.
    if (this.isRtl() && this.isHorizontal) {
      this.setPadding(DensityUtils.Companion.dpToPx(this.getContext(), 20), 0, DensityUtils.Companion.dpToPx(this.getContext(), 12), 0);
    }
    // The thumb is loaded here because updateDrawables does nothing while the view has no size, so
    // without this the thumb stays null until layout.
    this.loadThumb();
    this.applyResources();
  }

  /**
   * Maps every stored resource id through ThemeResIds.resolve and reloads the drawables;
   * applyTheme calls this too, so a theme switch re-resolves the current ids.
   */
  private void applyResources() {
    this.seekBarBgResId = ThemeResIds.resolve(this.seekBarBgResId);
    this.seekBarOnResId = ThemeResIds.resolve(this.seekBarOnResId);
    this.seekBarOffResId = ThemeResIds.resolve(this.seekBarOffResId);
    this.thumbResId = ThemeResIds.resolve(this.thumbResId);
    this.thumbOffResId = ThemeResIds.resolve(this.thumbOffResId);
    if (this.seekBarBgResId != 0) {
      this.updateDrawables();
      this.invalidate();
    }
  }

  private void loadThumb() {
    if (this.eqEnabled) {
      this.thumbDrawable = ThemeDrawables.getDrawable(this.getContext(), this.thumbResId);
      return;
    }
    this.thumbDrawable = ThemeDrawables.getDrawable(this.getContext(), this.thumbOffResId);
  }

  /**
   * Loads the thumb, progress and background drawables for the current enabled state and stretches
   * them along the track axis; it is skipped until the view has a nonzero size, and load failures,
   * including running out of memory, are only printed.
   */
  private void updateDrawables() {
    if (this.getWidth() > 0 && this.getHeight() > 0) {
      try {
        if (this.eqEnabled) {
          this.thumbDrawable = ThemeDrawables.getDrawable(this.getContext(), this.thumbResId);
        }
        else {
          this.thumbDrawable = ThemeDrawables.getDrawable(this.getContext(), this.thumbOffResId);
        }
        if (this.eqEnabled) {
          this.progressDrawable = ThemeDrawables.getDrawable(this.getContext(), this.seekBarOnResId);
        }
        else {
          this.progressDrawable = ThemeDrawables.getDrawable(this.getContext(), this.seekBarOffResId);
        }
        this.backgroundDrawable = ThemeDrawables.getDrawable(this.getContext(), this.seekBarBgResId);
        if (this.isHorizontal) {
          // The progress drawable is stretched to fill the track, e.g. a 100px wide drawable on a
          // 200px track gives scale 2; the background reuses the same scale so both line up.
          this.drawableScaleX = this.trackWidth * 1.0f / this.progressDrawable.getIntrinsicWidth();
          this.drawableScaleY = 1.0f;
        }
        else {
          this.drawableScaleX = 1.0f;
          this.drawableScaleY = this.trackHeight * 1.0f / this.progressDrawable.getIntrinsicHeight();
        }
        if (this.progressDrawable != null) {
          this.progressDrawable.setBounds(this.computeBounds(this.progressDrawable, this.drawableScaleX, this.drawableScaleY));
        }
        if (this.backgroundDrawable != null) {
          this.backgroundDrawable.setBounds(this.computeBounds(this.backgroundDrawable, this.drawableScaleX, this.drawableScaleY));
        }
      }
      catch (Exception ex) {
        ex.printStackTrace();
      }
      catch (OutOfMemoryError outOfMemoryError) {
        outOfMemoryError.printStackTrace();
      }
    }
  }

  @Override
  public float clampPosition(final float position) {
    if (this.isHorizontal) {
      if (this.isRtl()) {
        if (position < this.getPaddingEnd()) {
          return this.getPaddingEnd();
        }
        if (position > this.trackWidth + this.getPaddingEnd()) {
          return this.trackWidth + this.getPaddingEnd();
        }
        return position;
      }
      else {
        if (position < this.getPaddingStart()) {
          return this.getPaddingStart();
        }
        if (position > this.trackWidth + this.getPaddingStart()) {
          return this.trackWidth + this.getPaddingStart();
        }
        return position;
      }
    }
    else {
      if (position < this.getPaddingTop()) {
        return this.getPaddingTop();
      }
      if (position > this.trackHeight + this.getPaddingTop()) {
        return this.trackHeight + this.getPaddingTop();
      }
      return position;
    }
  }

  @Override
  public float valueToPosition(final int value) {
    if (this.isHorizontal) {
      if (this.isRtl()) {
        return this.getPaddingEnd() + this.trackWidth - value * this.stepWidth;
      }
      return this.getPaddingStart() + value * this.stepWidth;
    }
    else {
      // Vertical levels count upward from the bottom padding, so a higher level gives a smaller y.
      return this.getHeight() - this.getPaddingBottom() - value * this.stepHeight;
    }
  }

  @Override
  public void applyTheme() {
    this.applyResources();
  }

  @Override
  public void onSizeReady(final int width, final int height, final int oldWidth, final int oldHeight) {
    if (this.isHorizontal) {
      this.progressRect.top = 0.0f;
      this.progressRect.bottom = height;
      if (this.isRtl()) {
        this.progressRect.left = this.getWidth() - this.getPaddingStart();
        this.progressRect.right = this.getWidth() - this.getPaddingStart();
      }
      else {
        this.progressRect.left = this.getPaddingStart();
        this.progressRect.right = this.getPaddingStart();
      }
      this.trackWidth = this.getWidth() - this.getPaddingStart() - this.getPaddingEnd();
      // stepWidth uses maxValue at this moment; setMaxValue alone does not recompute it, so the
      // maximum has to be set before size is known. E.g. width 240 with 20px padding on each side
      // gives trackWidth 200, and maxValue 10 gives stepWidth 20.
      this.stepWidth = this.trackWidth * 1.0f / this.maxValue;
    }
    else {
      this.progressRect.left = 0.0f;
      this.progressRect.right = width;
      // Top and bottom both start at the bottom padding; only top moves afterwards, so the fill
      // grows upward.
      this.progressRect.bottom = this.progressRect.top = height - this.getPaddingBottom();
      // e.g. height 200 with no padding and maxValue 20 gives trackHeight 200 and stepHeight 10.
      this.stepHeight = (this.trackHeight = this.getHeight() - this.getPaddingTop() - this.getPaddingBottom()) * 1.0f / this.maxValue;
    }
    this.updateDrawables();
  }

  public int getValue() {
    return this.value;
  }

  /**
   * Same bounds as clampPosition, but applied after adding a touch delta to the current edge
   * position.
   */
  public float clampOffset(final float position, final float delta) {
    if (this.isHorizontal) {
      if (this.isRtl()) {
        final float moved = position + delta;
        if (moved < this.getPaddingEnd()) {
          return this.getPaddingEnd();
        }
        if (moved > this.trackWidth + this.getPaddingEnd()) {
          return this.trackWidth + this.getPaddingEnd();
        }
        return moved;
      }
      else {
        final float moved = position + delta;
        if (moved < this.getPaddingStart()) {
          return this.getPaddingStart();
        }
        if (moved > this.trackWidth + this.getPaddingStart()) {
          return this.trackWidth + this.getPaddingStart();
        }
        return moved;
      }
    }
    else {
      final float moved = position + delta;
      if (moved < this.getPaddingTop()) {
        return this.getPaddingTop();
      }
      if (moved > this.trackHeight + this.getPaddingTop()) {
        return this.trackHeight + this.getPaddingTop();
      }
      return moved;
    }
  }

  @Override
  public void onDraw(final Canvas canvas) {
    super.onDraw(canvas);
    // Scaled drawables and the thumb are drawn smoothed.
    canvas.setDrawFilter(this.drawFilter);
    try {
      if (this.isHorizontal) {
        if (this.backgroundDrawable != null) {
          this.backgroundDrawable.draw(canvas);
        }
        // The listener hears the current progress on each redraw once the user has touched the
        // bar, not only when the level changes.
        if (!this.skipNotify && this.listener != null && this.userTouched) {
          this.listener.onProgressChanged(this.progress, this.touchActive);
        }
        this.touchActive = false;
        if (this.progressDrawable != null) {
          canvas.save();
          // Clipping to progressRect shows only the part of the full-length progress drawable that
          // lies behind the filled range.
          canvas.clipRect(this.progressRect);
          this.progressDrawable.draw(canvas);
          canvas.restore();
        }
        if (this.thumbDrawable != null) {
          final float thumbWidth = this.thumbDrawable.getIntrinsicWidth();
          final float thumbHeight = this.thumbDrawable.getIntrinsicHeight();
          if (this.isRtl()) {
            // In right-to-left mode the fill grows leftward, so the thumb is centered on the left
            // edge and vertically centered in the view.
            this.thumbDrawable.setBounds((int)(this.progressRect.left - thumbWidth / 2.0f), (int)((this.getHeight() - thumbHeight) / 2.0f), (int)(this.progressRect.left - thumbWidth / 2.0f + thumbWidth), (int)((this.getHeight() - thumbHeight) / 2.0f + thumbHeight));
          }
          else {
            this.thumbDrawable.setBounds((int)(this.progressRect.right - thumbWidth / 2.0f), (int)((this.getHeight() - thumbHeight) / 2.0f), (int)(this.progressRect.right - thumbWidth / 2.0f + thumbWidth), (int)((this.getHeight() - thumbHeight) / 2.0f + thumbHeight));
          }
          this.thumbDrawable.draw(canvas);
        }
      }
      else {
        if (this.backgroundDrawable != null) {
          this.backgroundDrawable.draw(canvas);
        }
        if (!this.skipNotify && this.listener != null && this.userTouched) {
          this.listener.onProgressChanged(this.progress, this.touchActive);
        }
        this.touchActive = false;
        if (this.progressDrawable != null) {
          canvas.save();
          canvas.clipRect(this.progressRect);
          this.progressDrawable.draw(canvas);
          canvas.restore();
        }
        if (this.thumbDrawable != null) {
          final float thumbWidth = this.thumbDrawable.getIntrinsicWidth();
          final float thumbHeight = this.thumbDrawable.getIntrinsicHeight();
          this.thumbDrawable.setBounds((int)((this.getWidth() - thumbWidth) / 2.0f), (int)(this.progressRect.top - thumbHeight / 2.0f), (int)((this.getWidth() - thumbWidth) / 2.0f + thumbWidth), (int)(this.progressRect.top - thumbHeight / 2.0f + thumbHeight));
          this.thumbDrawable.draw(canvas);
        }
      }
      // Cleared only after a draw, so the suppression set by setEqEnable lasts for exactly one
      // frame.
      this.skipNotify = false;
    }
    catch (RuntimeException ex) {}
  }

  @Override
  public boolean onTouchEvent(final MotionEvent motionEvent) {
    // A disabled bar reports the touch and returns false, so it receives no further events of that
    // gesture.
    if (!this.eqEnabled) {
      if (this.listener != null) {
        this.listener.onDisabledTouch();
      }
      return false;
    }
    this.touchActive = true;
    this.userTouched = true;
    if (this.isHorizontal) {
      final float x = motionEvent.getX();
      final int action = motionEvent.getAction();
      // Any other action is accepted and ignored.
      if (action != MotionEvent.ACTION_DOWN) {
        if (action != MotionEvent.ACTION_UP) {
          if (action == MotionEvent.ACTION_MOVE) {
            final float delta = x - this.lastX;
            this.lastX = x;
            float distance;
            if (this.isRtl()) {
              // The right-to-left edge is left, and the filled distance is measured back from the
              // track's right end.
              this.thumbPosition = this.progressRect.left = this.clampOffset(this.progressRect.left, delta);
              distance = this.trackWidth + this.getPaddingEnd() - this.progressRect.left;
            }
            else {
              this.thumbPosition = this.progressRect.right = this.clampOffset(this.progressRect.right, delta);
              distance = this.progressRect.right - this.getPaddingStart();
            }
            // The distance is rounded to the nearest step; e.g. right edge 135 with start padding
            // 20 and stepWidth 20 gives 115 / 20 = 5.75, which rounds to 6.
            this.value = this.progress = (int)Math.rint(distance / this.stepWidth);
            if (this.listener != null) {
              this.listener.onProgressMoving();
            }
            this.invalidate();
            return true;
          }
          // ACTION_UP and ACTION_CANCEL both fall through to the release steps below.
          if (action != MotionEvent.ACTION_CANCEL) {
            return true;
          }
        }
        // Release order is onTouchRelease, a redraw request, then onStopTracking with this view.
        if (this.listener != null) {
          this.listener.onTouchRelease();
        }
        this.invalidate();
        if (this.listener != null) {
          this.listener.onStopTracking(this);
        }
        this.isTracking = false;
      }
      else {
        float hitStart;
        float hitEnd;
        if (this.isRtl()) {
          // A press counts only within one thumb width either side of the edge; e.g. a 40px thumb
          // with the edge at 120 accepts x from 80 to 160.
          hitStart = this.progressRect.left - this.thumbDrawable.getIntrinsicWidth();
          hitEnd = this.progressRect.left + this.thumbDrawable.getIntrinsicWidth();
        }
        else {
          hitStart = this.progressRect.right - this.thumbDrawable.getIntrinsicWidth();
          hitEnd = this.progressRect.right + this.thumbDrawable.getIntrinsicWidth();
        }
        if (x < hitStart || x > hitEnd) {
          // Outside that window the parent may take the gesture back, and returning false on the
          // press means this view gets no more events from it.
          this.getParent().requestDisallowInterceptTouchEvent(false);
          return false;
        }
        if (this.listener != null) {
          this.listener.onStartTracking();
        }
        this.lastX = x;
        this.isTracking = true;
        this.invalidate();
      }
    }
    else {
      final float y = motionEvent.getY();
      final int action2 = motionEvent.getAction();
      if (action2 != MotionEvent.ACTION_DOWN) {
        if (action2 != MotionEvent.ACTION_UP) {
          if (action2 == MotionEvent.ACTION_MOVE) {
            final float delta = y - this.lastY;
            this.lastY = y;
            this.thumbPosition = this.progressRect.top = this.clampOffset(this.progressRect.top, delta);
            // e.g. height 200, no bottom padding and stepHeight 10: top 65 gives (200 - 65) / 10 =
            // 13.5, and rint rounds the tie to the even 14.
            this.value = this.progress = (int)Math.rint((this.getHeight() - this.progressRect.top - this.getPaddingBottom()) / this.stepHeight);
            if (this.listener != null) {
              this.listener.onProgressMoving();
            }
            this.invalidate();
            return true;
          }
          if (action2 != MotionEvent.ACTION_CANCEL) {
            return true;
          }
        }
        if (this.listener != null) {
          this.listener.onTouchRelease();
        }
        this.invalidate();
        if (this.listener != null) {
          this.listener.onStopTracking(this);
        }
        this.isTracking = false;
      }
      else {
        // The vertical window starts one thumb height above the edge and spans two thumb heights,
        // so it ends one thumb height below.
        final float hitTop = this.progressRect.top - this.thumbDrawable.getIntrinsicHeight();
        final float hitBottom = this.thumbDrawable.getIntrinsicHeight() * 2 + hitTop;
        if (y < hitTop || y > hitBottom) {
          this.getParent().requestDisallowInterceptTouchEvent(false);
          return false;
        }
        if (this.listener != null) {
          this.listener.onStartTracking();
        }
        this.lastY = y;
        this.isTracking = true;
        this.invalidate();
      }
    }
    return true;
  }

  public final boolean isRtl() {
    // Direction comes from the default locale, not the view's own layout direction.
    return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL;
  }

  // Scales the drawable, centers it, then anchors it at the start padding of the track.
  public final Rect computeBounds(final Drawable drawable, final float scaleX, final float scaleY) {
    final float width = drawable.getIntrinsicWidth() * scaleX;
    final float height = drawable.getIntrinsicHeight() * scaleY;
    // e.g. a 300x60 view with a 100x20 drawable at scaleX 2.68 gives 268x20, centered to top 20
    // and bottom 40; horizontally, start padding 20 then moves it to left 20, right 288.
    final Rect rect = new Rect((int)((this.getWidth() - width) / 2.0f), (int)((this.getHeight() - height) / 2.0f), (int)((this.getWidth() - width) / 2.0f + width), (int)((this.getHeight() - height) / 2.0f + height));
    if (this.isHorizontal) {
      return new Rect((int)(this.isRtl() ? (this.getWidth() - (this.getPaddingStart() + width)) : this.getPaddingStart()), rect.top, (int)(this.isRtl() ? (this.getWidth() - (this.getPaddingStart() + width)) : this.getPaddingStart()) + rect.right - rect.left, rect.bottom);
    }
    return new Rect(rect.left, this.getPaddingTop(), rect.right, this.getPaddingTop() + rect.bottom - rect.top);
  }

  public void setEqEnable(final boolean enabled) {
    // The redraw requested below skips one onProgressChanged call, so switching state is not
    // reported as a level change.
    this.skipNotify = true;
    this.eqEnabled = enabled;
    this.updateDrawables();
    this.invalidate();
  }

  public void setMaxValue(final int maxValue) {
    this.maxValue = maxValue;
  }

  /**
   * Places the moving edge at a pixel position and derives progress back from it, leaving value
   * untouched; e.g. position 140 with start padding 20 and stepWidth 20 gives progress 6, matching
   * valueToPosition.
   */
  @Override
  public void setNewValueAnim(final float position) {
    if (this.isHorizontal) {
      if (this.isRtl()) {
        this.progressRect.left = position;
        this.progress = (int)Math.rint((this.trackWidth + this.getPaddingEnd() - this.progressRect.left) / this.stepWidth);
      }
      else {
        this.progressRect.right = position;
        this.progress = (int)Math.rint((position - this.getPaddingStart()) / this.stepWidth);
      }
    }
    else {
      this.progressRect.top = position;
      this.progress = (int)Math.rint((this.getHeight() - this.progressRect.top - this.getPaddingBottom()) / this.stepHeight);
    }
    this.invalidate();
  }

  public void setOnSeekBarChangeListener(final VolumeSeekBarListener listener) {
    this.listener = listener;
  }

  /**
   * onStartTracking fires on an accepted press, onProgressMoving on each move, onTouchRelease then
   * onStopTracking on release or cancel, onDisabledTouch on a touch while disabled, and
   * onProgressChanged from drawing.
   */
  public interface VolumeSeekBarListener {
    void onDisabledTouch();

    void onProgressChanged(final int progress, final boolean fromUser);

    void onProgressMoving();

    void onStartTracking();

    void onStopTracking(final VolumeSeekBarView seekBar);

    void onTouchRelease();
  }
}
