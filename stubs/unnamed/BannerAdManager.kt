// Stand-in for the promotion library's banner manager (com.fenvaro.promotion), which no registry serves:
// no banner ad is loaded into the layout.
package unnamed

import android.app.Activity
import android.widget.LinearLayout

object BannerAdManager {
    /** Would load a banner ad into the layout; no ad is shown here. */
    fun showBanner(activity: Activity, layout: LinearLayout) {}

    /** Empties the layout, if any. */
    fun releaseBanner(activity: Activity, layout: LinearLayout?) {
        layout?.removeAllViews()
    }
}
