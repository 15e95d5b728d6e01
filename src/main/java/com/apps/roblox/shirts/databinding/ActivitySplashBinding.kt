package com.apps.roblox.shirts.databinding

import com.airbnb.lottie.LottieAnimationView
import com.apps.roblox.shirts.textUtils.Typewriter
import com.google.android.material.circularreveal.CircularRevealLinearLayout

/**
 * View binding for activity_splash.
 */
class ActivitySplashBinding(
    @JvmField val root: CircularRevealLinearLayout,
    @JvmField val animationView: LottieAnimationView,
    @JvmField val writer: Typewriter
)
