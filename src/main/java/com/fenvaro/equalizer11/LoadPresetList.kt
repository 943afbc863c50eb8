/*
 * Stores the provider's presets, or null when there is no provider, then refreshes the EQ toggle
 * on the main thread.
 */
package com.fenvaro.equalizer11

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

internal suspend fun EQActivity.loadPresetList() {
    presetList = presetProvider?.getPresets()
    withContext(Dispatchers.Main) {
        refreshEqToggle()
    }
}
