/*
 * Asks the service to select the preset at the index, returning null when there is no service and
 * Unit otherwise.
 */
package com.fenvaro.equalizer11

import unnamed.LogHelper

internal suspend fun EQActivity.setPresetIndex(index: Int): Unit? {
    LogHelper.log("")
    return eqService?.let { service ->
        service.selectPreset(index)
    }
}
