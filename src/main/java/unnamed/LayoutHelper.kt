/*
 * Reads the default locale on every call, so a change of locale shows up in the next answer.
 */
package unnamed

import android.text.TextUtils
import android.view.View
import java.util.Locale

/** Layout direction of the default locale. */
object LayoutHelper {
    fun isRtl(): Boolean =
        TextUtils.getLayoutDirectionFromLocale(Locale.getDefault()) == View.LAYOUT_DIRECTION_RTL
}
