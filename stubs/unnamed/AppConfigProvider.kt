// Stand-in for the app framework's configuration interface, which no registry serves: the values the
// application hands to the framework's libraries.
package unnamed

interface AppConfigProvider {
    fun getAppCode(): String

    fun getFeedbackInfo(): FeedbackInfo

    fun getAdSources(): MutableList<Int>

    fun isHitScreenEnabled(): Boolean

    fun isDynamicAdEnabled(): Boolean

    /** Icon shown on the permission guide, or 0 for none. */
    fun getPermissionDemoIcon(): Int
}
