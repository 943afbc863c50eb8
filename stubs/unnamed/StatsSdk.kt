// Stand-in for the stats SDK, which no registry serves: it keeps the settings it is built with and sends
// nothing anywhere.
package unnamed

import android.content.Context

class StatsSdk private constructor(
    val context: Context,
    val reporter: StatsReporter?,
    val isEnabled: Boolean,
    val isUsRegion: Boolean,
    val isAutoReport: Boolean
) {
    class Builder internal constructor(private val context: Context) {
        private var reporter: StatsReporter? = null
        private var enabled = false
        private var usRegion = false
        private var autoReport = false

        fun setReporter(reporter: StatsReporter) = apply { this.reporter = reporter }

        fun setEnabled(enabled: Boolean) = apply { this.enabled = enabled }

        fun setUsRegion(usRegion: Boolean) = apply { this.usRegion = usRegion }

        fun setAutoReport(autoReport: Boolean) = apply { this.autoReport = autoReport }

        /** Makes the SDK and keeps it as the current one. */
        fun build(): StatsSdk {
            val sdk = StatsSdk(context.applicationContext, reporter, enabled, usRegion, autoReport)
            current = sdk
            return sdk
        }
    }

    companion object {
        @Volatile
        var current: StatsSdk? = null
            private set

        fun builder(context: Context) = Builder(context)
    }
}
