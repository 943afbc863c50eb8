// Stand-in for the promotion library's banner ads (com.fenvaro.promotion), which no registry serves:
// no banner ad is loaded into the layout.
package unnamed

import android.app.Activity
import android.widget.LinearLayout

class BannerAds {
    companion object {
        /** Would load a banner ad into the layout; no ad is shown here. */
        fun attach(activity: Activity, layout: LinearLayout) {}

        /** Empties the layout, if any. */
        fun detach(activity: Activity, layout: LinearLayout?) {
            layout?.removeAllViews()
        }
    }
}
