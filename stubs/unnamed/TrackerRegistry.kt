// Stand-in for the tracking library's registry, which no registry serves: it keeps the registered
// trackers.
package unnamed

object TrackerRegistry {
    private val trackers = mutableListOf<AppTracker>()

    @Synchronized
    fun register(tracker: AppTracker) {
        if (tracker !in trackers) trackers.add(tracker)
    }
}
