// Stand-in for the promotion library's banner layouts (com.fenvaro.promotion), which no registry serves:
// there is no banner, so it makes no layout.
package unnamed

import android.app.Activity
import android.widget.LinearLayout

class AdLayouts {
    companion object {
        /** The banner's layout, or null when there is no banner (always, here). */
        fun create(activity: Activity): LinearLayout? = null
    }
}
