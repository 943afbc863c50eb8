/*
 * Shows the long toast marquee_floating_guide over the given activity; it opens no settings screen
 * itself.
 */
package unnamed;

import android.app.Activity;
import android.widget.Toast;

/** Tells the user where the overlay permission is given. */
public abstract class PermissionGuide {
    public static void show(Activity activity) {
        Toast.makeText(activity, Strings.marquee_floating_guide, Toast.LENGTH_LONG).show();
    }
}
