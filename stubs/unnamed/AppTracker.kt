// Stand-in for the tracking library's app tracker, which no registry serves: the app only registers it;
// nothing is tracked.
package unnamed

class AppTracker
