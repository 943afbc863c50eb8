// Stand-in for the stats SDK's event reporter, which no registry serves: the app only hands it to the
// SDK; nothing is sent.
package unnamed

class StatsReporter
