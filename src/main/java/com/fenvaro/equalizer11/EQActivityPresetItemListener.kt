/*
 * Applies a tapped preset: the popup is closed, the preset's name becomes the title and current
 * selection, the custom flag is cleared, and the service and seek bars get the stored values.
 */
package com.fenvaro.equalizer11

import android.os.RemoteException
import android.view.View
import android.widget.AdapterView
import unnamed.EqBands

/**
 * Preset list item click listener. Applies the selected preset: updates the preset title, triggers
 * the service preset update, and sets each equalizer band to the stored preset value.
 */
class EQActivityPresetItemListener(private val activity: EQActivity) : AdapterView.OnItemClickListener {

    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        try {
            EQActivity.getPresetWindow(activity)?.apply {
                if (isShowing) {
                    dismiss()
                }
            }
        } catch (e: IllegalArgumentException) {
            e.printStackTrace()
        }

        // When this preset's name is null, the title and current preset keep their old values, but
        // the bands are still applied below.
        EQActivity.getPresetList(activity)?.get(position)?.let { preset ->
            preset.getName()?.let { name ->
                EQActivity.getPresetText(activity)?.text = name
                EQActivity.setCurrentPreset(activity, name)
            }
        }

        EQActivity.setCustomPreset(activity, false)

        // The service call and the band loop share one try, so a RemoteException from
        // setPresetName means no seek bar is moved.
        try {
            EQActivity.getEqService(activity)?.setPresetName(EQActivity.getCurrentPreset(activity))
            EQActivity.getPresetList(activity)?.get(position)?.let { preset ->
                for (band in 0 until EqBands.Companion.getCount()) {
                    val seekBar = EQActivity.getSeekBars(activity)?.get(band)
                    seekBar?.let {
                        it.setDb(preset.getBandLevel(band), true)
                    }
                }
            }
        } catch (e: RemoteException) {
            e.printStackTrace()
        }
    }
}
