/*
 * Adds no behaviour of its own: it forwards straight to EdgeToEdgeHelper.
 */
package unnamed

import androidx.activity.ComponentActivity

/** The settings screen's name for EdgeToEdgeHelper.enable. */
object EdgeToEdgeSetup {
    fun enable(activity: ComponentActivity) {
        EdgeToEdgeHelper.enable(activity)
    }
}
