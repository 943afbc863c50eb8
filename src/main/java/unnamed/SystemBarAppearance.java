/*
 * Wraps a WindowInsetsControllerCompat built once for a given window and view, and answers whether
 * the status bar has the light appearance. Instances come only from of(). isLight reads the
 * controller's current flag on every call, so it reflects later changes.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

/** Reads the status bar's appearance: light means dark icons on a light bar. */
public final class SystemBarAppearance {
    private final WindowInsetsControllerCompat controller;

    private SystemBarAppearance(WindowInsetsControllerCompat controller) {
        this.controller = controller;
    }

    public static SystemBarAppearance of(Window window, View view) {
        return new SystemBarAppearance(new WindowInsetsControllerCompat(window, view));
    }

    public boolean isLight() {
        return controller.isAppearanceLightStatusBars();
    }
}
