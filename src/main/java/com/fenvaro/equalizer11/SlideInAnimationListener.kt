/*
 * Starts a follow-up animation when the animation it listens to ends. The activity's EQ container
 * moves horizontally from one scroll-view width away back to its laid-out position over three
 * seconds, slowing as it arrives. Start and repeat events are ignored, and the new animation gets
 * a listener that does nothing.
 */
package com.fenvaro.equalizer11

import android.view.View
import android.view.animation.Animation
import android.view.animation.DecelerateInterpolator
import android.view.animation.TranslateAnimation
import com.fenvaro.eqlibrary.view.EqScrollView
import unnamed.RtlUtils

class SlideInAnimationListener(
    private val scrollView: EqScrollView,
    private val activity: EQActivity,
) : Animation.AnimationListener {
    override fun onAnimationStart(animation: Animation) = Unit

    override fun onAnimationEnd(animation: Animation) {
        // Slide in from the side the layout direction starts on
        val slideInAnimation = TranslateAnimation(
            if (RtlUtils.isRtl()) scrollView.width.toFloat() else -scrollView.width.toFloat(),
            0f,
            0f,
            0f,
        )
        slideInAnimation.duration = 3000L
        slideInAnimation.fillAfter = true
        slideInAnimation.interpolator = DecelerateInterpolator()
        slideInAnimation.setAnimationListener(NoOpAnimationListener())
        // Nothing moves when the container is null, and a scroll view that has not been laid out
        // yet has width 0, which gives no visible slide.
        activity.eqContainer?.startAnimation(slideInAnimation)
    }

    override fun onAnimationRepeat(animation: Animation) = Unit
}
