/*
 * Builds each effect in its own try, then reads the equalizer's level range and band count and
 * publishes the count to EqualizerConfig. Every later call first checks that its effect exists and
 * that the index is in range. It then runs inside guard, so a failing platform call is logged and
 * becomes a no-op or null. Levels cross the interface in dB; the equalizer holds them in
 * millibels, 100 per dB.
 */
package unnamed

import android.content.Context
import android.media.audiofx.AudioEffect
import android.media.audiofx.BassBoost
import android.media.audiofx.Equalizer
import android.media.audiofx.Virtualizer
import android.util.Log

/**
 * Equalizer, BassBoost and Virtualizer on the output mix (audio session 0), made when the service
 * starts. An effect that the device refuses is left out; the others still work.
 */
class EqEffectController(context: Context) : EffectController {
    private val tag = "EqEffectController/" + context.packageName

    /**
     * Kotlin runs these initializers in declaration order before the init block, so the range code
     * there can already read equalizer; a null field means that effect was refused.
     */
    private val equalizer: Equalizer? = make("Equalizer") { Equalizer(PRIORITY, SESSION) }
    private val bassBoost: BassBoost? = make("BassBoost") { BassBoost(PRIORITY, SESSION) }
    private val virtualizer: Virtualizer? = make("Virtualizer") { Virtualizer(PRIORITY, SESSION) }

    /** Band level range in millibels; the usual ±15 dB when the device reports none. */
    private val minLevel: Int
    private val maxLevel: Int

    init {
        val range = equalizer?.let { guard(it) { it.bandLevelRange } }
        // The range is accepted only with exactly two values, lowest first; a device reporting
        // -1200..1200 then caps +15 dB at 1200 mB.
        if (range != null && range.size == 2 && range[0] < range[1]) {
            minLevel = range[0].toInt()
            maxLevel = range[1].toInt()
        } else {
            minLevel = -MAX_DB * 100
            maxLevel = MAX_DB * 100
        }
        // Runs in the constructor, so the screens' band count changes as soon as a controller is
        // made; a count of 0 is ignored there and the previous value stays.
        EqualizerConfig.setBandCount(getBandCount())
    }

    override fun getBandCount(): Int =
        equalizer?.let { guard(it) { it.numberOfBands.toInt() } } ?: 0

    override fun setBandLevel(band: Int, db: Int) {
        val eq = equalizer ?: return
        if (band < 0 || band >= getBandCount()) return
        // Clamps twice, first to ±15 dB and then to the device range; with -1200..1200, 13 dB
        // becomes 1300 mB and then 1200 mB.
        val millibels = (db.coerceIn(-MAX_DB, MAX_DB) * 100).coerceIn(minLevel, maxLevel)
        guard(eq) { eq.setBandLevel(band.toShort(), millibels.toShort()) }
    }

    override fun getBandLevel(band: Int): Int? {
        val eq = equalizer ?: return null
        if (band < 0 || band >= getBandCount()) return null
        // Rounds millibels to whole dB: -750 mB gives -7.5, which Math.round turns into -7, and
        // 1250 mB gives 13.
        return guard(eq) { Math.round(eq.getBandLevel(band.toShort()) / 100f) }
    }

    override fun setBassStrength(strength: Int) {
        val bass = bassBoost ?: return
        guard(bass) { bass.setStrength(strength.coerceIn(0, MAX_STRENGTH).toShort()) }
    }

    override fun setVirtualizerStrength(strength: Int) {
        val virt = virtualizer ?: return
        guard(virt) { virt.setStrength(strength.coerceIn(0, MAX_STRENGTH).toShort()) }
    }

    override fun setEnabled(eqEnabled: Boolean, boostEnabled: Boolean) {
        // Each effect switches inside its own guard, so one failure doesn't stop the others; the
        // virtualizer follows the boost flag.
        equalizer?.let { guard(it) { it.enabled = eqEnabled } }
        bassBoost?.let { guard(it) { it.enabled = boostEnabled } }
        virtualizer?.let { guard(it) { it.enabled = boostEnabled } }
    }

    override fun getPresetCount(): Int =
        equalizer?.let { guard(it) { it.numberOfPresets.toInt() } } ?: 0

    override fun getPresetName(index: Int): String? {
        val eq = equalizer ?: return null
        if (index < 0 || index >= getPresetCount()) return null
        return guard(eq) { eq.getPresetName(index.toShort()) }
    }

    override fun usePreset(index: Int): IntArray? {
        val eq = equalizer ?: return null
        if (index < 0 || index >= getPresetCount()) return null
        // Applying the preset and reading the bands share one guard, so a failure at any step
        // gives null rather than a partial array.
        return guard(eq) {
            eq.usePreset(index.toShort())
            IntArray(eq.numberOfBands.toInt()) { band ->
                Math.round(eq.getBandLevel(band.toShort()) / 100f).coerceIn(-MAX_DB, MAX_DB)
            }
        }
    }

    override fun release() {
        listOf(equalizer, bassBoost, virtualizer).forEach { effect ->
            try {
                effect?.release()
            } catch (e: RuntimeException) {
                Log.w(tag, "release failed", e)
            }
        }
    }

    /**
     * Returns null instead of throwing; UnsatisfiedLinkError is an Error, not an Exception, so it
     * needs its own catch.
     */
    private fun <T : AudioEffect> make(name: String, create: () -> T): T? =
        try {
            create()
        } catch (e: Exception) {
            // Unsupported on this device, or another app holds the effect.
            Log.w(tag, "$name not available", e)
            null
        } catch (e: UnsatisfiedLinkError) {
            Log.w(tag, "$name not available", e)
            null
        }

    /** Runs a call on an effect; a released or failing effect gives null instead of a crash. */
    private fun <R> guard(effect: AudioEffect, call: () -> R): R? =
        try {
            call()
        } catch (e: RuntimeException) {
            Log.w(tag, "${effect.javaClass.simpleName} call failed", e)
            null
        }

    companion object {
        /** The global output mix. */
        private const val SESSION = 0
        private const val PRIORITY = 0
        const val MAX_DB = 15
        const val MAX_STRENGTH = 1000
    }
}
