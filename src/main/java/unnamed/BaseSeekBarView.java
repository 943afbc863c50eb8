package unnamed;

import android.animation.ValueAnimator;
import android.content.Context;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.View;

/**
 * The slider base of EqulizerSeekBar (a dB value, -15 to +15, by the thumb's top) and
 * VolumeSeekBarView (a value from 0 to its maximum, by the thumb's position). Subclasses map a
 * value to a position (getTopForDb or valueToPosition), clamp positions (clampTop or
 * clampPosition), take a new size (onSizeUpdated or onSizeReady) and move the thumb
 * (setNewValueAnim); setDb moves the thumb to a value, at once or animated.
 */
public abstract class BaseSeekBarView extends View {
    private static final long ANIMATION_MS = 300;

    public int currentDb;
    public int targetDb;
    public int progress;
    public int value;
    public boolean touched;
    public boolean userTouched;
    public boolean isTracking;
    public float thumbTop;
    public float thumbPosition;
    public float drawableScaleX = 1.0f;
    public float drawableScaleY = 1.0f;
    private ValueAnimator animator;

    public BaseSeekBarView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public float getTopForDb(int db) {
        return valueToPosition(db);
    }

    public float valueToPosition(int value) {
        return 0.0f;
    }

    public float clampTop(float position) {
        return clampPosition(position);
    }

    public float clampPosition(float position) {
        return position;
    }

    public void onSizeUpdated(int width, int height, int oldWidth, int oldHeight) {
        onSizeReady(width, height, oldWidth, oldHeight);
    }

    public void onSizeReady(int width, int height, int oldWidth, int oldHeight) {
    }

    public abstract void setNewValueAnim(float position);

    @Override
    protected void onSizeChanged(int width, int height, int oldWidth, int oldHeight) {
        super.onSizeChanged(width, height, oldWidth, oldHeight);
        onSizeUpdated(width, height, oldWidth, oldHeight);
        moveThumb(clampTop(getTopForDb(targetDb)));
    }

    /** Moves the thumb to db (a value), animated or at once; ignored while the user drags. */
    public void setDb(int db, boolean animate) {
        if (isTracking) {
            return;
        }
        targetDb = db;
        value = db;
        if (getWidth() == 0 || getHeight() == 0) {
            return;
        }
        float to = clampTop(getTopForDb(db));
        if (animator != null) {
            animator.cancel();
        }
        if (!animate) {
            moveThumb(to);
            return;
        }
        animator = ValueAnimator.ofFloat(thumbTop, to);
        animator.setDuration(ANIMATION_MS);
        animator.addUpdateListener(animation -> moveThumb((Float) animation.getAnimatedValue()));
        animator.start();
    }

    private void moveThumb(float position) {
        thumbTop = position;
        thumbPosition = position;
        setNewValueAnim(position);
    }

    /** Scales each drawable by the given factors and places it centred across, from the top padding. */
    public void scaleDrawables(float scaleX, float scaleY, Drawable... drawables) {
        for (Drawable drawable : drawables) {
            if (drawable != null) {
                int width = (int) (drawable.getIntrinsicWidth() * scaleX);
                int height = (int) (drawable.getIntrinsicHeight() * scaleY);
                int left = (getWidth() - width) / 2;
                drawable.setBounds(left, getPaddingTop(), left + width, getPaddingTop() + height);
            }
        }
    }
}
