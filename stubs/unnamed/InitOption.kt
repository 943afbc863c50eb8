// Stand-in for the app framework's init option (the SDK initialised by AppInitHelper), which no registry
// serves.
package unnamed

class InitOption(val mode: Int)
