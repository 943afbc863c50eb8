/*
 * Brings the EQ screen in line with the service by updating the preset label, calling
 * updateEqState(true), then showing the skin's on or off toggle icon. A missing service counts as
 * EQ off, which also disables every seek bar. A RemoteException from the service is only printed,
 * leaving whatever was set before it.
 */
package com.fenvaro.equalizer11

import android.os.RemoteException
import android.widget.ImageView
import com.fenvaro.equalizer11.view.EqulizerSeekBar
import unnamed.DrawableIds
import unnamed.SkinResourceIds

internal suspend fun EQActivity.refreshEqToggle() {
    updatePresetLabel()
    updateEqState(true)
    try {
        if (eqService != null && eqService!!.isEqEnabled()) {
            eqToggleButton?.setImageResource(SkinResourceIds.resolve(DrawableIds.eq_on))
        } else {
            seekBars?.let {
                for (bar in it) {
                    bar?.setEqEnable(false)
                }
            }
            eqToggleButton?.setImageResource(SkinResourceIds.resolve(DrawableIds.eq_off))
        }
    } catch (t: RemoteException) {
        t.printStackTrace()
    }
}
