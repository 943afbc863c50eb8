// Stand-in for the app framework's app-state helper, which no registry serves: it holds the application
// context from init until release.
package unnamed

import android.content.Context

object AppStateHelper {
    @Volatile
    var context: Context? = null
        private set

    fun init(context: Context) {
        this.context = context.applicationContext
    }

    fun release() {
        context = null
    }
}
