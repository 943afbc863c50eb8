/*
 * Wraps a WindowInsetsControllerCompat made from the window and view. Passing true asks for dark
 * bar icons suited to a light background, and false asks for light icons. Each call to of makes a
 * new controller, and the two setters change the status bar and navigation bar independently.
 */
package unnamed;

import android.view.View;
import android.view.Window;

import androidx.core.view.WindowInsetsControllerCompat;

/** Sets whether the status and navigation bars are drawn for a light background (dark icons). */
public final class StatusBarHelper {
    private final WindowInsetsControllerCompat controller;

    private StatusBarHelper(WindowInsetsControllerCompat controller) {
        this.controller = controller;
    }

    public static StatusBarHelper of(Window window, View view) {
        return new StatusBarHelper(new WindowInsetsControllerCompat(window, view));
    }

    public void setLightStatusBar(boolean light) {
        controller.setAppearanceLightStatusBars(light);
    }

    public void setLightNavigationBar(boolean light) {
        controller.setAppearanceLightNavigationBars(light);
    }
}
