/*
 * Routes each click to onContinue or onSkip, timing it with elapsedRealtime, which changes to the
 * wall clock don't move.
 */
package unnamed;

import android.os.SystemClock;
import android.view.View;

/**
 * A click listener for a "continue" button: the first click continues; a click that comes within
 * 800 ms of the last accepted one (a double tap) is skipped.
 */
public abstract class ContinueListener implements View.OnClickListener {
    private static final long MIN_INTERVAL_MS = 800;
    private boolean clicked;
    private long lastClickTime;

    @Override
    public final void onClick(View v) {
        long now = SystemClock.elapsedRealtime();
        // Skipped clicks don't reset the timer, so taps at 0, 500 and 900 ms continue, skip, then
        // continue again, since 900 − 0 ≥ 800.
        if (clicked && now - lastClickTime < MIN_INTERVAL_MS) {
            onSkip();
            return;
        }
        clicked = true;
        lastClickTime = now;
        onContinue();
    }

    public abstract void onContinue();

    public abstract void onSkip();
}
