/*
 * Suspending wrapper that always reports success to a name-dialog callback.
 */
package com.fenvaro.equalizer11

import unnamed.PresetNameDialog

class EQActivityCallbackSuccess(private val callBack: PresetNameDialog.ResultCallback) {
    suspend fun run() = callBack.onResult(true)
}
