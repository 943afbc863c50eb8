package unnamed;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Path;
import android.graphics.RectF;
import android.graphics.drawable.Drawable;
import android.util.AttributeSet;
import android.view.MotionEvent;
import android.view.View;

/**
 * A knob from 0 to 100 over an arc of getArcAngle() degrees to each side of the top. It draws the
 * arc's track, the part of the arc up to the progress (on or off look), the knob and its pointer
 * (on or off look), turned to the progress. A user's turn reports the new progress to the listener.
 */
public abstract class BaseArcProgressView extends View {
    public static final int MAX = 100;

    public interface OnProgressChangeListener {
        void onProgressChanged(BaseArcProgressView view, int progress, boolean fromUser);
    }

    private int progress;
    private boolean eqEnabled = true;
    private OnProgressChangeListener listener;
    private Drawable trackDrawable;
    private Drawable fillDrawable;
    private Drawable knobDrawable;
    private Drawable pointerDrawable;
    private final Path clip = new Path();
    private final RectF oval = new RectF();

    public BaseArcProgressView(Context context, AttributeSet attrs) {
        super(context, attrs);
        initAttrs(context, attrs);
    }

    public abstract void initAttrs(Context context, AttributeSet attrs);

    public abstract Drawable getSkinDrawable(int resId);

    public abstract int getArcAngle();

    public abstract int getProgressBarBgRes();

    public abstract int getProgressBarOnRes();

    public abstract int getProgressBarOffRes();

    public abstract int getBassRes();

    public abstract int getBassOnRes();

    public abstract int getBassOffRes();

    public void loadDrawables() {
        trackDrawable = getSkinDrawable(getProgressBarBgRes());
        fillDrawable = getSkinDrawable(eqEnabled ? getProgressBarOnRes() : getProgressBarOffRes());
        knobDrawable = getSkinDrawable(getBassRes());
        pointerDrawable = getSkinDrawable(eqEnabled ? getBassOnRes() : getBassOffRes());
    }

    public int getProgress() {
        return progress;
    }

    public void setProgress(int value) {
        setProgress(value, false);
    }

    private void setProgress(int value, boolean fromUser) {
        int clamped = Math.max(0, Math.min(MAX, value));
        if (clamped != progress) {
            progress = clamped;
            if (listener != null) {
                listener.onProgressChanged(this, clamped, fromUser);
            }
            invalidate();
        }
    }

    public void setEqEnable(boolean enabled) {
        eqEnabled = enabled;
        loadDrawables();
        invalidate();
    }

    public void setOnProgressChangeListener(OnProgressChangeListener onProgressChangeListener) {
        listener = onProgressChangeListener;
    }

    /** The pointer's angle from the top, clockwise, in degrees. */
    public float angleForProgress(int value) {
        return -getArcAngle() + 2f * getArcAngle() * value / MAX;
    }

    @Override
    public boolean onTouchEvent(MotionEvent event) {
        if (!eqEnabled) {
            return false;
        }
        int action = event.getActionMasked();
        if (action == MotionEvent.ACTION_DOWN || action == MotionEvent.ACTION_MOVE) {
            getParent().requestDisallowInterceptTouchEvent(true);
            double angle = Math.toDegrees(Math.atan2(event.getX() - getWidth() / 2f, getHeight() / 2f - event.getY()));
            int arc = getArcAngle();
            double clamped = Math.max(-arc, Math.min(arc, angle));
            setProgress((int) Math.round((clamped + arc) * MAX / (2.0 * arc)), true);
        }
        return true;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        float cx = getWidth() / 2f;
        float cy = getHeight() / 2f;
        drawCentred(canvas, trackDrawable, cx, cy);
        if (fillDrawable != null && progress > 0) {
            float radius = Math.max(getWidth(), getHeight());
            oval.set(cx - radius, cy - radius, cx + radius, cy + radius);
            clip.reset();
            clip.moveTo(cx, cy);
            // Canvas angles start at 3 o'clock; the arc's start at -arcAngle from the top.
            clip.arcTo(oval, -90 - getArcAngle(), angleForProgress(progress) + getArcAngle());
            clip.close();
            canvas.save();
            canvas.clipPath(clip);
            drawCentred(canvas, fillDrawable, cx, cy);
            canvas.restore();
        }
        canvas.save();
        canvas.rotate(angleForProgress(progress), cx, cy);
        drawCentred(canvas, knobDrawable, cx, cy);
        if (pointerDrawable != null && knobDrawable != null) {
            float top = cy - knobDrawable.getIntrinsicHeight() / 2f;
            int w = pointerDrawable.getIntrinsicWidth();
            int h = pointerDrawable.getIntrinsicHeight();
            pointerDrawable.setBounds((int) (cx - w / 2f), (int) (top + h / 2f), (int) (cx + w / 2f), (int) (top + h * 1.5f));
            pointerDrawable.draw(canvas);
        }
        canvas.restore();
    }

    private static void drawCentred(Canvas canvas, Drawable drawable, float cx, float cy) {
        if (drawable != null) {
            int w = drawable.getIntrinsicWidth();
            int h = drawable.getIntrinsicHeight();
            drawable.setBounds((int) (cx - w / 2f), (int) (cy - h / 2f), (int) (cx + w / 2f), (int) (cy + h / 2f));
            drawable.draw(canvas);
        }
    }
}
