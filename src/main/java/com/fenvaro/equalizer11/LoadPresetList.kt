package com.fenvaro.equalizer11

import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import unnamed.EqPreset

internal suspend fun EQActivity.loadPresetList() {
    presetList = presetProvider?.getPresets() as MutableList<EqPreset>?
    withContext(Dispatchers.Main) {
        refreshEqToggle()
    }
}
