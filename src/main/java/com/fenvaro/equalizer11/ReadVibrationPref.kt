/*
 * Rereads the vibration flag only for the enable_vibration key, and counts it as enabled when
 * preferences are missing.
 */
package com.fenvaro.equalizer11

internal suspend fun EQActivity.readVibrationPref(key: String?) {
    if ("enable_vibration" == key) {
        isVibrationEnabled =
            preferences?.getBoolean("enable_vibration", true) != false
    }
}
