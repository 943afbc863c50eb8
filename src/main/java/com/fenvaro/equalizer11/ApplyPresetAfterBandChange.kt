/*
 * Sends the current preset to the service after a pause; remote errors are only printed, not
 * rethrown.
 */
package com.fenvaro.equalizer11

import android.os.RemoteException
import kotlinx.coroutines.delay

internal suspend fun EQActivity.applyPresetAfterBandChange() {
    // Waits one second, then applies currentPreset as read after the wait.
    delay(1_000L)
    try {
        eqService?.applyPreset(currentPreset)
    } catch (t: RemoteException) {
        t.printStackTrace()
    }
}
