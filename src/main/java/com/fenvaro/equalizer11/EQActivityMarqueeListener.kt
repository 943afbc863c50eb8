/*
 * Forwards changes from the marquee settings dialog to a MarqueeSweepGradientView. Speed and
 * colors go straight to its renderer, stroke width only when not premium, and touch-driven hiding
 * only when premium. Refresh reapplies the style through MarqueeHelper, and cancel restores it
 * according to whether music is playing.
 */
package com.fenvaro.equalizer11

import android.view.View
import com.fenvaro.marquee.MarqueeHelper
import com.fenvaro.marquee.MarqueeSettingsDialog
import com.fenvaro.marquee.MarqueeSweepGradientView

class EQActivityMarqueeListener(
    private val isPremium: Boolean,
    private val marqueeView: MarqueeSweepGradientView,
    private val activity: EQActivity,
) : MarqueeSettingsDialog.OnMarqueeChangeListener {
    override fun onSpeedChanged(speed: Int) {
        marqueeView.renderer.setSpeed(speed)
    }

    override fun onRefresh() {
        MarqueeHelper.applyStyle(activity, marqueeView, true, isPremium)
    }

    override fun onWidthChanged(width: Int) {
        if (!isPremium) {
            marqueeView.renderer.setStrokeWidth(width)
        }
    }

    override fun onWidthTouchChanged(isTouch: Boolean) {
        if (isPremium) {
            marqueeView.visibility = if (isTouch) View.INVISIBLE else View.VISIBLE
        }
    }

    override fun onColorsChanged(colors: IntArray) {
        marqueeView.renderer.setColors(colors)
    }

    override fun onCancel() {
        // A missing audio manager counts as no playback, so the restored style is chosen as if
        // music were silent.
        val isPlayback = activity.audioManager?.isMusicActive == true
        MarqueeHelper.restoreStyle(activity, marqueeView, isPlayback, isPremium)
    }
}
