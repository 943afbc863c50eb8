/*
 * Puts the given name back on the preset title, syncs the current preset and the service with it,
 * then reports failure to the dialog.
 */
package com.fenvaro.equalizer11

import android.os.RemoteException
import unnamed.PresetNameDialog

class EQActivityRenameFallback(
    private val activity: EQActivity,
    private val name: String,
    private val callBack: PresetNameDialog.ResultCallback
) {
    suspend fun run() {
        EQActivity.getPresetText(activity)?.setText(name)
        // The current preset is read back from the view, so it matches the displayed text.
        EQActivity.setCurrentPreset(activity, EQActivity.getPresetText(activity)?.text.toString())
        try {
            EQActivity.getEqService(activity)?.setPresetName(EQActivity.getCurrentPreset(activity))
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
        callBack.onResult(false)
    }
}
