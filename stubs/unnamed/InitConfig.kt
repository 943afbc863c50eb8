// Stand-in for the app framework's SDK configuration (initialised by AppInitHelper), which no registry
// serves: apply() makes the built configuration the current one.
package unnamed

class InitConfig private constructor(val option: InitOption?, val settings: InitSettings?) {
    class Builder {
        private var option: InitOption? = null
        private var settings: InitSettings? = null

        fun setOption(option: InitOption): Builder {
            this.option = option
            return this
        }

        fun setSettings(settings: InitSettings): Builder {
            this.settings = settings
            return this
        }

        fun apply() {
            current = InitConfig(option, settings)
        }
    }

    companion object {
        @Volatile
        var current: InitConfig? = null
            private set

        fun newBuilder() = Builder()
    }
}
