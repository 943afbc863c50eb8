package com.fenvaro.equalizer11

import android.os.RemoteException
import kotlinx.coroutines.withContext
import unnamed.EqPreset
import unnamed.PresetNameDialog
import unnamed.StringIds
import kotlinx.coroutines.Dispatchers

/**
 * Background preset removal coroutine. On success: if the current preset text matches the removed
 * preset's name, resets the preset to "custom" and updates the service. Then removes the preset
 * from the list and reports the result to the callback on the main thread.
 */
class EQActivityPresetRemoveTask(
    private val activity: EQActivity,
    private val presets: MutableList<EqPreset>,
    private val index: Int,
    private val callBack: PresetNameDialog.ResultCallback
) {

    suspend fun run() {
        // A missing provider counts as zero deleted rows, which is reported as failure; index must
        // be valid in presets.
        val deletedRows = EQActivity.getPresetProvider(activity)?.delete(presets[index].getId()) ?: 0

        if (deletedRows > 0) {
            withContext(Dispatchers.Main) {
                // Only removing the preset shown in the title resets the selection to custom.
                if (EQActivity.getPresetText(activity)?.text == presets[index].getName()) {
                    EQActivity.getPresetText(activity)?.setText(StringIds.fenvaro_custom)

                    EQActivity.setCurrentPreset(activity, activity.getString(StringIds.fenvaro_custom))
                    try {
                        EQActivity.getEqService(activity)?.setPresetName(EQActivity.getCurrentPreset(activity))
                    } catch (e: RemoteException) {
                    }
                    EQActivity.setCustomPreset(activity, true)
                }
                // Removed last because the checks above still read presets[index].
                presets.removeAt(index)
                callBack.onResult(true)
            }
        } else {
            withContext(Dispatchers.Main) {
                callBack.onResult(false)
            }
        }
    }
}
