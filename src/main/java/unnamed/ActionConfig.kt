/*
 * Builds the restart broadcast action from the package name, through one instance created lazily
 * with double-checked locking.
 */
package unnamed

import android.content.Context

/** The broadcast that makes the main screen rebuild itself (after a theme change). */
class ActionConfig private constructor(private val packageName: String) {

    fun restartAction(): String = "$packageName.action.RESTART"

    companion object {
        @Volatile
        private var instance: ActionConfig? = null

        @JvmStatic
        fun getInstance(context: Context): ActionConfig =
            instance ?: synchronized(this) {
                // The second check, inside the lock, keeps two threads from both creating an
                // instance; the first context's package name is kept from then on.
                instance ?: ActionConfig(context.packageName).also { instance = it }
            }
    }
}
