/*
 * Draws a gradient frame that rotates. onDraw advances the drawer's angle by the real time
 * elapsed, then has the drawer paint. While the view is running, visible and its speed is above
 * zero, onDraw schedules the next frame; otherwise the loop ends by itself. The drawer's setters
 * invalidate this view, and its shader is rebuilt only after the colours change.
 */
package com.fenvaro.marquee;

import android.content.Context;
import android.graphics.Canvas;
import android.graphics.Matrix;
import android.graphics.Paint;
import android.graphics.RectF;
import android.graphics.SweepGradient;
import android.os.SystemClock;
import android.util.AttributeSet;
import android.view.View;

import unnamed.MarqueeConfig;

/**
 * The edge light: a rounded frame along the view's edge painted with a sweep gradient of the
 * marquee's colours, turning round the centre while running. Its drawer holds the width (0..20,
 * drawn width+1 dp wide), speed (0..15, 30 degrees a second per step) and colours; drawer and
 * renderer are the same object.
 */
public class MarqueeSweepGradientView extends View {
    private static final float DEGREES_PER_SECOND_PER_STEP = 30f;
    public final Drawer drawer = new Drawer();
    public final Drawer renderer = drawer;
    private boolean running;
    /**
     * Uptime of the previous animated frame; 0 means there was none, so the first frame after a
     * start adds no rotation.
     */
    private long lastFrame;

    public MarqueeSweepGradientView(Context context) {
        this(context, null);
    }

    public MarqueeSweepGradientView(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    public void setRunning(boolean running) {
        if (this.running != running) {
            this.running = running;
            // Reset here so the time spent stopped is not added as one large step on restart.
            lastFrame = 0;
            invalidate();
        }
    }

    public boolean isRunning() {
        return running;
    }

    @Override
    protected void onDraw(Canvas canvas) {
        super.onDraw(canvas);
        if (running) {
            long now = SystemClock.uptimeMillis();
            // Steps go by elapsed seconds, so rotation does not depend on frame rate: 16 ms at
            // speed 2 adds 0.016*2*30=0.96 degrees.
            if (lastFrame != 0) {
                drawer.advance((now - lastFrame) / 1000f);
            }
            lastFrame = now;
        }
        drawer.draw(canvas, getWidth(), getHeight());
        // Frames stop when the view is stopped, at speed 0 or not visible. Raising the speed
        // invalidates the view, and that draw starts the loop again.
        if (running && drawer.speed > 0 && getVisibility() == VISIBLE) {
            postInvalidateOnAnimation();
        }
    }

    public class Drawer {
        private final Paint paint = new Paint(Paint.ANTI_ALIAS_FLAG);
        private final Matrix matrix = new Matrix();
        private final RectF frame = new RectF();
        private int width = MarqueeConfig.DEFAULT_WIDTH;
        private int speed = MarqueeConfig.DEFAULT_SPEED;
        /**
         * These colours are used until setColors is called; the first and last are equal, so the
         * sweep shows no seam where 360 meets 0.
         */
        private int[] colors = {0xFF00E5FF, 0xFFFF00C8, 0xFF00E5FF};
        /**
         * Built on the first draw from colors and set to null by setColors, so it is rebuilt only
         * after a colour change.
         */
        private SweepGradient shader;
        /**
         * Rotation in degrees, kept in [0, 360) by advance because speed is never negative.
         */
        private float angle;

        Drawer() {
            paint.setStyle(Paint.Style.STROKE);
        }

        public void setMarqueeWidth(int width) {
            // Negative values become 0, which still draws a 1 dp frame.
            this.width = Math.max(0, width);
            invalidate();
        }

        public void setStrokeWidth(int width) {
            setMarqueeWidth(width);
        }

        public void setMarqueeSpeed(int speed) {
            this.speed = Math.max(0, speed);
            invalidate();
        }

        public void setSpeed(int speed) {
            setMarqueeSpeed(speed);
        }

        /** One colour is drawn as a plain frame; a gradient needs two. */
        public void setColors(int[] colors) {
            // Arrays longer than one are copied, so the caller's later edits do not reach the
            // drawer. An empty array is kept and makes draw return without painting.
            this.colors = colors.length == 1 ? new int[]{colors[0], colors[0]} : colors.clone();
            shader = null;
            invalidate();
        }

        public int getMarqueeWidth() {
            return width;
        }

        public int getMarqueeSpeed() {
            return speed;
        }

        public int[] getColors() {
            // Returns a copy, so callers cannot change the colours being drawn.
            return colors.clone();
        }

        public float getAngle() {
            return angle;
        }

        void advance(float seconds) {
            // The modulo keeps the angle bounded: 350 plus 20 gives 10.
            angle = (angle + seconds * speed * DEGREES_PER_SECOND_PER_STEP) % 360f;
        }

        void draw(Canvas canvas, int viewWidth, int viewHeight) {
            if (viewWidth == 0 || viewHeight == 0 || colors.length == 0) {
                return;
            }
            float density = getResources().getDisplayMetrics().density;
            // Width 0 still draws 1 dp, and width 3 at density 2 gives an 8 px stroke.
            float stroke = (width + 1) * density;
            float cx = viewWidth / 2f;
            float cy = viewHeight / 2f;
            if (shader == null) {
                // The gradient is centred at the origin and moved to the view's centre by the
                // matrix, so it turns about that centre.
                shader = new SweepGradient(0, 0, colors, null);
            }
            // The rotation comes first and the translation after; the other order would swing the
            // gradient's centre around the origin.
            matrix.setRotate(angle);
            matrix.postTranslate(cx, cy);
            shader.setLocalMatrix(matrix);
            paint.setShader(shader);
            paint.setStrokeWidth(stroke);
            // The rectangle is inset by half the stroke because a stroke is centred on its path:
            // an 8 px stroke starts the rect at 4 px, so the band meets the view's edge.
            frame.set(stroke / 2, stroke / 2, viewWidth - stroke / 2, viewHeight - stroke / 2);
            // The corner radius stays 24 dp whatever the stroke width.
            float radius = 24 * density;
            canvas.drawRoundRect(frame, radius, radius, paint);
        }
    }
}
