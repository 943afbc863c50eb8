/*
 * A single eagerly made instance; minSdkVersion always returns the constant for API 23, whatever
 * the device runs.
 */
package unnamed

import android.os.Build

/**
 * Android versions that the settings screen's entries need: the edge-light (marquee) entry is shown
 * from Android 6 (API 23), where the "display over other apps" setting that its floating light asks
 * for exists.
 */
class FeatureSupport private constructor() {
    fun minSdkVersion(): Int = Build.VERSION_CODES.M

    companion object {
        private val instance = FeatureSupport()

        fun getInstance(): FeatureSupport = instance
    }
}
