// Stand-in for the app framework's base application, which no registry serves: an Application that holds
// the app context and names the activities the framework leaves alone (none of its own here).
package unnamed

import android.app.Application

abstract class BaseApplication : Application() {
    override fun onCreate() {
        super.onCreate()
        AppContextHolder.init(this)
    }

    /** Activities the framework's app-open handling ignores; subclasses copy and extend the list. */
    open fun getIgnoredActivities(): MutableList<Class<*>> = ArrayList()
}
