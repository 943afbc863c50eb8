package com.fenvaro.equalizer11

import android.os.RemoteException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.EqualizerConfig

/**
 * Band levels are written only when the service is ready, but the preset-name lookup below still
 * runs whenever custom is true.
 */
internal suspend fun EQActivity.syncPreset(
    preset: Int,
    band: Int,
    custom: Boolean,
) {
    try {
        eqService?.let { service ->
            if (isServiceReady) {
                service.setBandLevel(preset, band)
            }
            if (custom) {
                var index = 0
                // Reads one level per band. A band whose service read gives null counts as 0.
                val equalizerBand = IntArray(EqualizerConfig.getBandCount()) {
                    eqService?.getBandLevel(it) ?: 0
                }
                val eqArraystr = equalizerBand.contentToString()

                presetList?.let {
                    val presetSize = it.size
                    var preset = false
                    // Look for a saved preset whose band levels match the current ones
                    loop@ while (index < presetSize) {
                        // Compares the printed forms, so arrays with equal levels match even
                        // though they are separate objects.
                        val mEq = eqArraystr == it[index].bandLevels.contentToString()
                        if (mEq) {
                            preset = true
                            break@loop
                        }
                        index++
                    }
                    // With no match, index ends at presetSize and preset stays false. The label
                    // update runs on the main thread.
                    withContext(Dispatchers.Main) {
                        applyPresetName(preset, it, index)
                    }
                }
            }
        }
    } catch (e: RemoteException) {
        e.printStackTrace()
    }
}
