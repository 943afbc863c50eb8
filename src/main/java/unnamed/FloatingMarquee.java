/*
 * Keeps at most one overlay view in a static field. Each update either removes that view or makes
 * sure it exists and copies the source's settings into it. The view is built on the application
 * context, so it outlives the activity and serves later calls from any screen.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.graphics.PixelFormat;
import android.os.Build;
import android.view.WindowManager;

import com.fenvaro.marquee.MarqueeSweepGradientView;

/**
 * The marquee over other apps: a full-screen window that takes no touches, holding its own sweep
 * view with the width, speed and colours of the given one.
 */
public abstract class FloatingMarquee {
    private static MarqueeSweepGradientView overlay;

    /** Shows the window while show holds, the marquee is on and the overlay permission is given. */
    public static void update(Activity activity, MarqueeSweepGradientView source, boolean show) {
        Context app = activity.getApplicationContext();
        WindowManager windowManager = (WindowManager) app.getSystemService(Context.WINDOW_SERVICE);
        // Any single failed condition removes the window; for example, a permission revoked in
        // settings takes it down on the next update.
        if (!show || !MarqueeConfig.isMarqueeEnabled(app) || !FloatingPermission.getInstance().isGranted(app)) {
            if (overlay != null) {
                windowManager.removeView(overlay);
                overlay = null;
            }
            return;
        }
        if (overlay == null) {
            overlay = new MarqueeSweepGradientView(app);
            WindowManager.LayoutParams params = new WindowManager.LayoutParams(
                    WindowManager.LayoutParams.MATCH_PARENT, WindowManager.LayoutParams.MATCH_PARENT,
                    Build.VERSION.SDK_INT >= Build.VERSION_CODES.O
                            ? WindowManager.LayoutParams.TYPE_APPLICATION_OVERLAY
                            : WindowManager.LayoutParams.TYPE_PHONE,
                    WindowManager.LayoutParams.FLAG_NOT_FOCUSABLE | WindowManager.LayoutParams.FLAG_NOT_TOUCHABLE
                            | WindowManager.LayoutParams.FLAG_LAYOUT_IN_SCREEN,
                    PixelFormat.TRANSLUCENT);
            windowManager.addView(overlay, params);
        }
        // Copied on every update, not only when the window is made, so changes to the source reach
        // the open window.
        overlay.drawer.setMarqueeWidth(source.drawer.getMarqueeWidth());
        overlay.drawer.setMarqueeSpeed(source.drawer.getMarqueeSpeed());
        overlay.drawer.setColors(source.drawer.getColors());
        overlay.setRunning(true);
    }
}
