// Stand-in for the promotion library's banner helper (com.fenvaro.promotion), which no registry serves:
// no banner ad is loaded into the layout.
package unnamed;

import android.app.Activity;
import android.widget.LinearLayout;

public final class AdBannerHelper {
    private AdBannerHelper() {
    }

    /** Would load a banner ad into the layout; no ad is shown here. */
    public static void attach(Activity activity, LinearLayout layout, boolean collapsible) {
    }

    /** Empties the layout, if any. */
    public static void detach(Activity activity, LinearLayout layout, boolean collapsible) {
        if (layout != null) {
            layout.removeAllViews();
        }
    }
}
