/*
 * Gives the status and navigation bars one colour, read from R.color.screens_bar for the
 * activity's current configuration.
 */
package unnamed;

import android.app.Activity;
import android.view.Window;
import android.view.WindowManager;

import androidx.core.content.ContextCompat;

import com.fenvaro.equalizer11.R;

/** Paints the system bars in the screens' bar colour; called before the window's content is set. */
public abstract class SystemThemeHelper {
    public static void applySystemTheme(Activity activity) {
        Window window = activity.getWindow();
        int color = ContextCompat.getColor(activity, R.color.screens_bar);
        // The bar colours set next take effect only while the window draws the system bar
        // backgrounds, so this flag is added first.
        window.addFlags(WindowManager.LayoutParams.FLAG_DRAWS_SYSTEM_BAR_BACKGROUNDS);
        window.setStatusBarColor(color);
        window.setNavigationBarColor(color);
    }
}
