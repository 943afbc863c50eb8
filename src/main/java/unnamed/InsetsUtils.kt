/*
 * Installs an insets listener that adds the current bar sizes to padding captured once, so
 * repeated dispatches don't pile padding up.
 */
package unnamed

import android.app.Activity
import android.view.View
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat

/** Keeps an edge-to-edge screen's content clear of the system bars. */
object InsetsUtils {
    /** Pads [view] by the system bar insets, on top of the padding it has in its layout. */
    fun applyWindowInsets(activity: Activity, view: View) {
        val left = view.paddingLeft
        val top = view.paddingTop
        val right = view.paddingRight
        val bottom = view.paddingBottom
        ViewCompat.setOnApplyWindowInsetsListener(view) { v, insets ->
            val bars = insets.getInsets(WindowInsetsCompat.Type.systemBars())
            v.setPadding(left + bars.left, top + bars.top, right + bars.right, bottom + bars.bottom)
            // Returned unconsumed, so child views still receive the same insets.
            insets
        }
        // When the window is already attached, a new dispatch is requested so the listener runs
        // now; otherwise the first dispatch on attach runs it.
        if (activity.window.decorView.isAttachedToWindow) {
            ViewCompat.requestApplyInsets(view)
        }
    }
}
