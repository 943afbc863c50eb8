/*
 * Lets the service drive audio effects without touching the platform classes. Levels go in and out
 * in dB, and release frees whatever the implementation holds.
 */
package unnamed

/**
 * The audio effects behind the equalizer service: band levels in dB, bass boost and virtualizer
 * strengths 0..1000, switched on and off together with the EQ.
 */
interface EffectController {
    /** Bands of the equalizer (0 when it could not be made). */
    fun getBandCount(): Int

    /** Sets one band, in dB (-15..15); the controller keeps it inside what the device allows. */
    fun setBandLevel(band: Int, db: Int)

    /** The level that the equalizer really has on one band, in dB; null when it can't tell. */
    fun getBandLevel(band: Int): Int?

    fun setBassStrength(strength: Int)

    fun setVirtualizerStrength(strength: Int)

    /** Switches the equalizer, and separately the bass boost with the virtualizer. */
    fun setEnabled(eqEnabled: Boolean, boostEnabled: Boolean)

    /** The device's own presets: how many, their names, and the band levels (dB) of one. */
    fun getPresetCount(): Int

    /**
     * In EqEffectController, this is null for an index outside 0 until getPresetCount(), or when
     * the read fails.
     */
    fun getPresetName(index: Int): String?

    /** Switches the equalizer to a device preset and returns its band levels in dB, or null. */
    fun usePreset(index: Int): IntArray?

    fun release()
}
