/*
 * Checks and requests the overlay permission. Before Android 6 there is no such setting, so
 * isGranted is always true there. From Android 6 on, request opens the system screen for this
 * package, and the result comes back to the activity under REQUEST_CODE.
 */
package unnamed;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;

import androidx.appcompat.app.AlertDialog;

/** The "display over other apps" permission that the floating marquee needs. */
public class FloatingPermission {
    /** The request code of the settings screen; MarqueeSettingsDialog.handleResult(1) re-checks. */
    public static final int REQUEST_CODE = 1;
    /**
     * An eager singleton with no state; each method answers only from its arguments and the
     * system.
     */
    private static final FloatingPermission INSTANCE = new FloatingPermission();

    public static FloatingPermission getInstance() {
        return INSTANCE;
    }

    public boolean isGranted(Context context) {
        return Build.VERSION.SDK_INT < Build.VERSION_CODES.M || Settings.canDrawOverlays(context);
    }

    /** Asks, in a dialog of the given theme, to open the system's overlay settings for this app. */
    public void request(final Activity activity, int theme) {
        // Cancel only closes the dialog; only Allow leaves the app for the settings screen.
        new AlertDialog.Builder(activity, theme)
                .setMessage(Strings.marquee_floating_permission)
                .setNegativeButton(Strings.marquee_cancel, null)
                .setPositiveButton(Strings.marquee_allow, (dialog, which) -> activity.startActivityForResult(
                        new Intent(Settings.ACTION_MANAGE_OVERLAY_PERMISSION,
                                Uri.parse("package:" + activity.getPackageName())), REQUEST_CODE))
                .show();
    }
}
