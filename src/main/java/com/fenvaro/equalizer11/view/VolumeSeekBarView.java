package com.fenvaro.equalizer11.view;

import android.content.Context;
import android.content.res.TypedArray;
import android.graphics.Canvas;
import android.graphics.PaintFlagsDrawFilter;
import android.graphics.Rect;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.text.TextUtils;
import android.util.AttributeSet;
import android.view.MotionEvent;

import java.util.Locale;

import unnamed.BaseSeekBarView;
import unnamed.DensityUtils;
import unnamed.DrawableIds;
import unnamed.StyleableIds;
import unnamed.ThemeAware;
import unnamed.ThemeDrawables;
import unnamed.ThemeResIds;

public class VolumeSeekBarView extends BaseSeekBarView implements ThemeAware {
  public float stepWidth;
  public float stepHeight;
  public final RectF progressRect;
  public Drawable backgroundDrawable;
  public Drawable progressDrawable;
  public Drawable thumbDrawable;
  public final boolean isHorizontal;
  public VolumeSeekBarListener listener;
  public int trackWidth;
  public int trackHeight;
  public boolean eqEnabled;
  public final PaintFlagsDrawFilter drawFilter;
  public int seekBarOnResId;
  public int seekBarOffResId;
  public int thumbResId;
  public int thumbOffResId;
  public int seekBarBgResId;
  public int maxValue;
  public float lastX;
  public float lastY;
  public boolean touchActive;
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
    // Flags 3 combine Paint.ANTI_ALIAS_FLAG and Paint.FILTER_BITMAP_FLAG, so scaled drawables and
    // the thumb are drawn smoothed.
    this.drawFilter = new PaintFlagsDrawFilter(0, 3);
    final TypedArray typedArray = context.obtainStyledAttributes(attrs, StyleableIds.VolumeSeekBarView);
    this.seekBarBgResId = typedArray.getResourceId(StyleableIds.VolumeSeekBarView_volumeSeekBarBg, DrawableIds.volume_seekbar_bg);
    this.seekBarOnResId = typedArray.getResourceId(StyleableIds.VolumeSeekBarView_volumeSeekBarOn, DrawableIds.volume_seekbar_bg_on);
    this.seekBarOffResId = typedArray.getResourceId(StyleableIds.VolumeSeekBarView_volumeSeekBarOff, DrawableIds.volume_seekbar_bg_off);
    this.thumbResId = typedArray.getResourceId(StyleableIds.VolumeSeekBarView_volumeThumb, DrawableIds.volume_ic_thumb);
    this.thumbOffResId = typedArray.getResourceId(StyleableIds.VolumeSeekBarView_volumeThumbOff, DrawableIds.volume_ic_thumb_off);
    this.isHorizontal = typedArray.getBoolean(StyleableIds.VolumeSeekBarView_volumeIsHorizontal, true);
    typedArray.recycle();
    // In a right-to-left locale a horizontal bar gets fixed padding of 20dp on the left and 12dp
    // on the right, replacing any padding from the layout.
    if (this.isRtl() && this.isHorizontal) {
      final DensityUtils.Companion companion = DensityUtils.Companion;
      this.setPadding(companion.dpToPx(this.getContext(), 20), 0, companion.dpToPx(this.getContext(), 12), 0);
    }
    // The thumb is loaded before the view has a size; the track drawables wait for updateDrawables
    // once width and height are known.
    this.loadThumb();
    this.applyResources();
  }

  /**
   * Resource ids are remapped for the current theme, and drawables are rebuilt only when a
   * background id resolved to a non-zero value.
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
   * Does nothing until the view has been measured, because the scale factors depend on trackWidth
   * or trackHeight.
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
        // The progress drawable is stretched along the track axis only. For example, trackWidth
        // 300 with an intrinsic width of 150 gives scaleX 2.
        if (this.isHorizontal) {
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
  public float clampPosition(final float n) {
    if (this.isHorizontal) {
      if (this.isRtl()) {
        final float n2 = n + 0.0f;
        if (n2 < this.getPaddingEnd()) {
          return this.getPaddingEnd();
        }
        if (n2 > this.trackWidth + this.getPaddingEnd()) {
          return this.trackWidth + this.getPaddingEnd();
        }
        return n2;
      }
      else {
        final float n3 = n + 0.0f;
        if (n3 < this.getPaddingStart()) {
          return this.getPaddingStart();
        }
        if (n3 > this.trackWidth + this.getPaddingStart()) {
          return this.trackWidth + this.getPaddingStart();
        }
        return n3;
      }
    }
    else {
      final float n4 = n + 0.0f;
      if (n4 < this.getPaddingTop()) {
        return this.getPaddingTop();
      }
      if (n4 > this.trackHeight + this.getPaddingTop()) {
        return this.trackHeight + this.getPaddingTop();
      }
      return n4;
    }
  }

  @Override
  public float valueToPosition(final int n) {
    if (this.isHorizontal) {
      if (this.isRtl()) {
        return this.getPaddingEnd() + this.trackWidth - n * this.stepWidth;
      }
      return this.getPaddingStart() + n * this.stepWidth;
    }
    else {
      return this.getHeight() - this.getPaddingBottom() - n * this.stepHeight;
    }
  }

  @Override
  public void applyTheme() {
    this.applyResources();
  }

  @Override
  public void onSizeReady(final int width, final int height, final int n, final int n2) {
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
      this.stepWidth = this.trackWidth * 1.0f / this.maxValue;
    }
    else {
      this.progressRect.left = 0.0f;
      this.progressRect.right = width;
      this.progressRect.bottom = this.progressRect.top = height - this.getPaddingBottom();
      this.stepHeight = (this.trackHeight = this.getHeight() - this.getPaddingTop() - this.getPaddingBottom()) * 1.0f / this.maxValue;
    }
    this.updateDrawables();
  }

  public int getValue() {
    return this.value;
  }

  /**
   * Same bounds as clampPosition, applied after adding a drag delta to the current edge.
   */
  public float clampOffset(final float n, final float n2) {
    if (this.isHorizontal) {
      if (this.isRtl()) {
        final float n3 = n + n2;
        if (n3 < this.getPaddingEnd()) {
          return this.getPaddingEnd();
        }
        if (n3 > this.trackWidth + this.getPaddingEnd()) {
          return this.trackWidth + this.getPaddingEnd();
        }
        return n3;
      }
      else {
        final float n4 = n + n2;
        if (n4 < this.getPaddingStart()) {
          return this.getPaddingStart();
        }
        if (n4 > this.trackWidth + this.getPaddingStart()) {
          return this.trackWidth + this.getPaddingStart();
        }
        return n4;
      }
    }
    else {
      final float n5 = n + n2;
      if (n5 < this.getPaddingTop()) {
        return this.getPaddingTop();
      }
      if (n5 > this.trackHeight + this.getPaddingTop()) {
        return this.trackHeight + this.getPaddingTop();
      }
      return n5;
    }
  }

  @Override
  public void onDraw(final Canvas canvas) {
    super.onDraw(canvas);
    canvas.setDrawFilter(this.drawFilter);
    try {
      if (this.isHorizontal) {
        if (this.backgroundDrawable != null) {
          this.backgroundDrawable.draw(canvas);
        }
        // Progress is reported from drawing, so every redraw after a user touch reports it again;
        // skipNotify suppresses the one redraw caused by setEqEnable.
        if (!this.skipNotify && this.listener != null && this.userTouched) {
          this.listener.onProgressChanged(this.progress, this.touchActive);
        }
        // touchActive is cleared after the report, so only the first draw following a touch event
        // reports it as true.
        this.touchActive = false;
        if (this.progressDrawable != null) {
          canvas.save();
          canvas.clipRect(this.progressRect);
          this.progressDrawable.draw(canvas);
          canvas.restore();
        }
        if (this.thumbDrawable != null) {
          // The thumb is centred on the moving edge of the progress rectangle and centred
          // vertically in the view.
          final float n = this.thumbDrawable.getIntrinsicWidth();
          final float n2 = this.thumbDrawable.getIntrinsicHeight();
          if (this.isRtl()) {
            final Drawable thumb = this.thumbDrawable;
            final float left = this.progressRect.left;
            thumb.setBounds((int)(left - n / 2.0f), (int)((this.getHeight() - n2) / 2.0f), (int)(this.progressRect.left - n / 2.0f + n), (int)((this.getHeight() - n2) / 2.0f + n2));
          }
          else {
            final Drawable thumb2 = this.thumbDrawable;
            final float right = this.progressRect.right;
            thumb2.setBounds((int)(right - n / 2.0f), (int)((this.getHeight() - n2) / 2.0f), (int)(this.progressRect.right - n / 2.0f + n), (int)((this.getHeight() - n2) / 2.0f + n2));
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
          final float n3 = this.thumbDrawable.getIntrinsicWidth();
          final float n4 = this.thumbDrawable.getIntrinsicHeight();
          final Drawable thumb3 = this.thumbDrawable;
          final int n5 = (int)((this.getWidth() - n3) / 2.0f);
          final float top = this.progressRect.top;
          thumb3.setBounds(n5, (int)(top - n4 / 2.0f), (int)((this.getWidth() - n3) / 2.0f + n3), (int)(this.progressRect.top - n4 / 2.0f + n4));
          this.thumbDrawable.draw(canvas);
        }
      }
      // Reset only after a draw completes, so a suppressed notification covers exactly one
      // successful draw.
      this.skipNotify = false;
    }
    catch (RuntimeException ex) {}
  }

  @Override
  public boolean onTouchEvent(final MotionEvent motionEvent) {
    // A disabled bar consumes no events and only tells the listener that it was touched.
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
      // Action codes are MotionEvent constants: 0 down, 1 up, 2 move, 3 cancel. Any other action
      // is accepted and ignored.
      if (action != 0) {
        if (action != 1) {
          if (action == 2) {
            // Movement is relative to the previous event, so the thumb keeps its offset from the
            // finger rather than jumping to it.
            final float delta = x - this.lastX;
            this.lastX = x;
            float distance;
            if (this.isRtl()) {
              this.thumbPosition = this.progressRect.left = this.clampOffset(this.progressRect.left, delta);
              // In right-to-left the bar fills leftward, so distance is measured back from the far
              // end of the track.
              distance = this.trackWidth + this.getPaddingEnd() - this.progressRect.left;
            }
            else {
              this.thumbPosition = this.progressRect.right = this.clampOffset(this.progressRect.right, delta);
              distance = this.progressRect.right - this.getPaddingStart();
            }
            // Rounded to the nearest step. For example, distance 107 with stepWidth 20 gives 5.35,
            // which becomes 5.
            this.value = this.progress = (int)Math.rint(distance / this.stepWidth);
            if (this.listener != null) {
              this.listener.onProgressMoving();
            }
            this.invalidate();
            return true;
          }
          if (action != 3) {
            return true;
          }
        }
        // Up and cancel both end tracking, with onTouchRelease always firing before
        // onStopTracking.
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
        float n;
        float n2;
        if (this.isRtl()) {
          // A press counts only within one thumb width on either side of the progress edge.
          // Otherwise the event is declined, and the parent may intercept it.
          n = this.progressRect.left - this.thumbDrawable.getIntrinsicWidth();
          n2 = this.progressRect.left + this.thumbDrawable.getIntrinsicWidth();
        }
        else {
          n = this.progressRect.right - this.thumbDrawable.getIntrinsicWidth();
          n2 = this.progressRect.right + this.thumbDrawable.getIntrinsicWidth();
        }
        if (x < n || x > n2) {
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
      if (action2 != 0) {
        if (action2 != 1) {
          if (action2 == 2) {
            final float delta = y - this.lastY;
            this.lastY = y;
            this.thumbPosition = this.progressRect.top = this.clampOffset(this.progressRect.top, delta);
            // Vertical value is the distance from the bottom padding up to the top edge, divided
            // by stepHeight.
            this.value = this.progress = (int)Math.rint((this.getHeight() - this.progressRect.top - this.getPaddingBottom()) / this.stepHeight);
            if (this.listener != null) {
              this.listener.onProgressMoving();
            }
            this.invalidate();
            return true;
          }
          if (action2 != 3) {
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
        // The vertical hit band spans two thumb heights, starting one thumb height above the
        // progress edge.
        final float n3 = this.progressRect.top - this.thumbDrawable.getIntrinsicHeight();
        final float n4 = this.thumbDrawable.getIntrinsicHeight() * 2 + n3;
        if (y < n3 || y > n4) {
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

  /**
   * Direction comes from the default locale, not from the view's layout direction.
   */
  public final boolean isRtl() {
    return TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == 1;
  }

  // Scales the drawable, centers it, then anchors it at the start padding of the track.
  public final Rect computeBounds(final Drawable drawable, final float scaleX, final float scaleY) {
    // For example, a 100x20 drawable with scaleX 3 in a 400x40 view becomes 300x20, centred
    // vertically from y 10 to 30 and shifted to begin at paddingStart.
    final float width = drawable.getIntrinsicWidth() * scaleX;
    final float height = drawable.getIntrinsicHeight() * scaleY;
    final Rect rect = new Rect((int)((this.getWidth() - width) / 2.0f), (int)((this.getHeight() - height) / 2.0f), (int)((this.getWidth() - width) / 2.0f + width), (int)((this.getHeight() - height) / 2.0f + height));
    if (this.isHorizontal) {
      return new Rect((int)(this.isRtl() ? (this.getWidth() - (this.getPaddingStart() + width)) : this.getPaddingStart()), rect.top, (int)(this.isRtl() ? (this.getWidth() - (this.getPaddingStart() + width)) : this.getPaddingStart()) + rect.right - rect.left, rect.bottom);
    }
    return new Rect(rect.left, this.getPaddingTop(), rect.right, this.getPaddingTop() + rect.bottom - rect.top);
  }

  public void setEqEnable(final boolean enabled) {
    // The redraw that follows must not be reported to the listener as a progress change.
    this.skipNotify = true;
    this.eqEnabled = enabled;
    this.updateDrawables();
    this.invalidate();
  }

  /**
   * stepWidth and stepHeight are recomputed only in onSizeReady, so a new maximum affects value
   * mapping from the next size pass on.
   */
  public void setMaxValue(final int maxValue) {
    this.maxValue = maxValue;
  }

  @Override
  public void setNewValueAnim(final float n) {
    if (this.isHorizontal) {
      if (this.isRtl()) {
        this.progressRect.left = n;
        this.progress = (int)Math.rint((this.trackWidth + this.getPaddingEnd() - this.progressRect.left) / this.stepWidth);
      }
      else {
        this.progressRect.right = n;
        this.progress = (int)Math.rint((n - this.getPaddingStart()) / this.stepWidth);
      }
    }
    else {
      this.progressRect.top = n;
      this.progress = (int)Math.rint((this.getHeight() - this.progressRect.top - this.getPaddingBottom()) / this.stepHeight);
    }
    this.invalidate();
  }

  public void setOnSeekBarChangeListener(final VolumeSeekBarListener listener) {
    this.listener = listener;
  }

  public interface VolumeSeekBarListener {
    void onDisabledTouch();

    void onProgressChanged(final int p0, final boolean p1);

    void onProgressMoving();

    void onStartTracking();

    void onStopTracking(final VolumeSeekBarView p0);

    void onTouchRelease();
  }
}
