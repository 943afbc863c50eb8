/*
 * An animation listener that ignores all three callbacks, for animations that need a listener but
 * no reaction.
 */
package com.fenvaro.equalizer11

import android.view.animation.Animation

class NoOpAnimationListener : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) = Unit
    override fun onAnimationEnd(animation: Animation) = Unit
    override fun onAnimationRepeat(animation: Animation) = Unit
}
