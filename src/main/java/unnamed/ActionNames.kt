/*
 * Builds the settings screen's broadcast action strings, each prefixed with the package name so
 * they stay apart from other apps' actions.
 */
package unnamed

import android.content.Context

/** Broadcast actions of the settings screen: close it, and the "changed" checkbox was switched. */
class ActionNames private constructor(private val packageName: String) {

    fun finishAction(): String = "$packageName.action.FINISH_SETTINGS"

    fun checkboxChangedAction(): String = "$packageName.action.CHECKBOX_CHANGED"

    companion object {
        @Volatile
        private var instance: ActionNames? = null

        fun getInstance(context: Context): ActionNames =
            instance ?: synchronized(this) {
                // Created once under the lock; later calls return the first instance and ignore
                // the context they pass.
                instance ?: ActionNames(context.packageName).also { instance = it }
            }
    }
}
