// Stand-in for the app framework's init settings (the SDK initialised by AppInitHelper), which no
// registry serves: the defaults, with nothing to set.
package unnamed

class InitSettings private constructor() {
    class Builder {
        fun build() = InitSettings()
    }

    companion object {
        fun builder() = Builder()
    }
}
