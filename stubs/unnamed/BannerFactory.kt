// Stand-in for the promotion library's banner factory (com.fenvaro.promotion), which no registry serves:
// there is no banner, so it makes no layout.
package unnamed

import android.app.Activity
import android.widget.LinearLayout

object BannerFactory {
    /** The banner's layout, or null when there is no banner (always, here). */
    fun createBanner(activity: Activity): LinearLayout? = null
}
