/*
 * Handles the add-preset button by closing the preset popup, theming and showing a name dialog,
 * and registering a confirm listener. On confirm, band values are read from the activity's seek
 * bars and inserted through the preset provider. Only a positive returned id updates the list,
 * title, service and custom flag before the callback receives true.
 */
package com.fenvaro.equalizer11

import android.graphics.Color
import android.os.RemoteException
import android.view.View
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import unnamed.AddPresetDialog
import unnamed.AttrIds
import unnamed.DialogStyleBuilder
import unnamed.EqBands
import unnamed.EqPreset
import unnamed.PresetNameDialog
import unnamed.ThemeUtils
import kotlinx.coroutines.Dispatchers

/**
 * Preset "add" button listener. Dismisses the preset popup, styles and shows the name dialog,
 * and on confirmation saves the current band levels as a new preset in the background, then
 * selects it on the main thread and reports the result to the dialog callback.
 */
class EQActivityPresetAddListener(private val activity: EQActivity) : View.OnClickListener {

    override fun onClick(v: View) {
        // Only an IllegalArgumentException from the popup is caught, so the dialog is still shown
        // when dismissing fails.
        try {
            EQActivity.getPresetWindow(activity)?.apply {
                if (isShowing) {
                    dismiss()
                }
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }

        // The accent is split into RGB so the hint can reuse it at alpha 112 of 255, a partly
        // transparent accent.
        val accent = ThemeUtils.getAttrColor(activity, AttrIds.colorAccent)
        val red = Color.red(accent)
        val green = Color.green(accent)
        val blue = Color.blue(accent)

        DialogStyleBuilder()
            .setBackgroundColor(ThemeUtils.getAttrColor(activity, AttrIds.dialog_bg))
            .setTitleColor(ThemeUtils.getAttrColor(activity, AttrIds.dialog_title))
            .setPositiveColor(accent)
            .setNegativeColor(accent)
            .setHintColor(Color.argb(112, red, green, blue))
            .apply()

        // The dialog is stored on the activity first, so the show and listener calls after it act
        // on that same instance.
        EQActivity.setPresetDialog(activity, AddPresetDialog(activity))
        EQActivity.getPresetDialog(activity)?.showDelayed(300)
        EQActivity.getPresetDialog(activity)?.setListener(object : PresetNameDialog.ConfirmListener() {
            override fun onConfirm(newName: String, callBack: PresetNameDialog.ResultCallback) {
                // The insert runs on Dispatchers.IO; every view and callback change below switches
                // to Dispatchers.Main.
                CoroutineScope(Dispatchers.IO).launch {
                    val preset = EqPreset()
                    preset.setName(newName)

                    // Bands with no seek bar, or a null seek bar array, are skipped and keep the
                    // level a new EqPreset starts with.
                    for (i in 0 until EqBands.Companion.getCount()) {
                        val seekBar = EQActivity.getSeekBars(activity)?.get(i)
                        seekBar?.let {
                            preset.setBandLevel(i, it.currentDb)
                        }
                    }

                    // A missing provider gives id 0, which takes the failure branch like a failed
                    // insert.
                    val newId = EQActivity.getPresetProvider(activity)?.insert(preset) ?: 0
                    if (newId > 0) {
                        withContext(Dispatchers.Main) {
                            preset.setId(newId)
                            EQActivity.getPresetList(activity)?.add(0, preset)
                            EQActivity.getPresetText(activity)?.text = newName
                            EQActivity.setCurrentPreset(activity, newName)
                            // A RemoteException is only printed, so the rest of the success path
                            // still runs.
                            try {
                                EQActivity.getEqService(activity)?.setPresetName(EQActivity.getCurrentPreset(activity))
                            } catch (e: RemoteException) {
                                e.printStackTrace()
                            }
                            // The saved preset is now the selection, so the custom flag is cleared
                            // before the dialog is told about success.
                            EQActivity.setCustomPreset(activity, false)
                            callBack.onResult(true)
                        }
                    } else {
                        withContext(Dispatchers.Main) {
                            callBack.onResult(false)
                        }
                    }
                }
            }
        })
    }
}
