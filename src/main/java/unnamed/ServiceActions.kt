/*
 * Builds the EQ service's action strings by putting the app's package name in front, so a package
 * a.b gets a.b.action.TOGGLE_EQ and a.b.action.REFRESH.
 */
package unnamed

import android.content.Context

/**
 * The actions that reach the equalizer service: the EQ toggle (widgets and notification start the
 * service with it) and the refresh broadcast (a player's play state changed, so the widgets follow).
 */
class ServiceActions private constructor(private val packageName: String) {

    fun getToggleAction(): String = "$packageName.action.TOGGLE_EQ"

    fun getRefreshAction(): String = "$packageName.action.REFRESH"

    companion object {
        @Volatile
        private var instance: ServiceActions? = null

        fun getInstance(context: Context): ServiceActions =
            instance ?: synchronized(this) {
                instance ?: ServiceActions(context.packageName).also { instance = it }
            }

        fun getRefreshAction(context: Context): String = getInstance(context).getRefreshAction()
    }
}
