package com.fenvaro.equalizer11

import android.os.RemoteException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.EqualizerConfig

/**
 * Band levels are written only when the service is ready, but the preset-name lookup below still
 * runs whenever fromUser is true.
 */
internal suspend fun EQActivity.syncPreset(
    band: Int,
    db: Int,
    fromUser: Boolean,
) {
    try {
        eqService?.let { service ->
            if (isServiceReady) {
                service.setBandLevel(band, db)
            }
            if (fromUser) {
                var index = 0
                // Reads one level per band. A band whose service read gives null counts as 0.
                val levels = IntArray(EqualizerConfig.getBandCount()) {
                    eqService?.getBandLevel(it) ?: 0
                }
                val levelsText = levels.contentToString()

                presetList?.let {
                    val presetSize = it.size
                    var matched = false
                    // Look for a saved preset whose band levels match the current ones
                    loop@ while (index < presetSize) {
                        // Compares the printed forms, so arrays with equal levels match even
                        // though they are separate objects.
                        if (levelsText == it[index].bandLevels.contentToString()) {
                            matched = true
                            break@loop
                        }
                        index++
                    }
                    // With no match, index ends at presetSize and matched stays false. The label
                    // update runs on the main thread.
                    withContext(Dispatchers.Main) {
                        applyPresetName(matched, it, index)
                    }
                }
            }
        }
    } catch (e: RemoteException) {
        e.printStackTrace()
    }
}
