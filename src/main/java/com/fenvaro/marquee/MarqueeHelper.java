/*
 * Copies stored marquee settings onto sweep views and switches them on or off. loadStyle pushes
 * width, speed and colours into a view's drawer; applyStyle sets visibility and running;
 * restoreStyle runs both in that order and then updates the floating light. The array forms repeat
 * these calls for each view.
 */
package com.fenvaro.marquee;

import android.app.Activity;
import android.content.Context;
import android.view.View;

import unnamed.FloatingMarquee;
import unnamed.MarqueeColorStore;
import unnamed.MarqueeConfig;

/**
 * Puts the stored marquee settings on sweep views. A marquee is shown only while it is switched on
 * and running (music playing, or previewed from the settings dialog).
 */
public final class MarqueeHelper {
    /**
     * Holds only static methods, so construction is closed off.
     */
    private MarqueeHelper() {
    }

    public interface ExitCallback {
        void onBackPressed();
    }

    /** Shows or hides the view by the stored on/off switch, running as told; keeps its style. */
    public static void applyStyle(Activity activity, MarqueeSweepGradientView view, boolean running,
                                  boolean premium) {
        // Both conditions must hold: running with the switch off still hides the view, and a
        // hidden view is also stopped, so it schedules no more frames.
        boolean show = running && MarqueeConfig.isMarqueeEnabled(activity);
        view.setVisibility(show ? View.VISIBLE : View.GONE);
        view.setRunning(show);
    }

    /** Reloads the stored width (not for a premium style, which keeps its own), speed and colours. */
    public static void loadStyle(Context context, MarqueeSweepGradientView view, boolean premium) {
        if (!premium) {
            // For a premium style, the width already on the view stays, while speed and colours
            // are always reloaded.
            view.drawer.setMarqueeWidth(MarqueeConfig.getWidth(context));
        }
        view.drawer.setMarqueeSpeed(MarqueeConfig.getSpeed(context));
        // The store's colour list is turned into the int array the drawer takes; the drawer drops
        // its old shader when it receives it.
        view.drawer.setColors(MarqueeColorStore.toGradient(MarqueeColorStore.getInstance(context).getColors()));
    }

    /**
     * Drops unsaved edits: the stored style again, running while music plays, and the floating
     * light (with that style) only while it is stored as on.
     */
    public static void restoreStyle(Activity activity, MarqueeSweepGradientView view, boolean playing,
                                    boolean premium) {
        // Loading before applying means a view that becomes visible already holds the stored style
        // when it starts running.
        loadStyle(activity, view, premium);
        applyStyle(activity, view, playing, premium);
        // The floating light gets this same view, after its style was reset, together with the
        // stored floating switch.
        FloatingMarquee.update(activity, view, MarqueeConfig.isFloatingEnabled(activity));
    }

    public static void refreshViews(Activity activity, MarqueeSweepGradientView[] views, boolean running,
                                    boolean premium) {
        for (MarqueeSweepGradientView view : views) {
            applyStyle(activity, view, running, premium);
        }
    }

    public static void resetViews(Activity activity, MarqueeSweepGradientView[] views, boolean playing,
                                  boolean premium) {
        for (MarqueeSweepGradientView view : views) {
            restoreStyle(activity, view, playing, premium);
        }
    }

    /** The step before leaving the dialog; this version shows nothing there, so it goes on at once. */
    public static void showBeforeExit(Activity activity, ExitCallback callback) {
        // The callback runs synchronously, before this method returns.
        callback.onBackPressed();
    }
}
