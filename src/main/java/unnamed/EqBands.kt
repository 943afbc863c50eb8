/*
 * getCount reads EqualizerConfig on every call, so it follows later changes to the band count.
 */
package unnamed

/** The equalizer's band count for the preset code; the same number as EqualizerConfig's. */
class EqBands {
    companion object {
        fun getCount(): Int = EqualizerConfig.getBandCount()
    }
}
