package com.apps.roblox.shirts.activity

import android.app.Activity
import android.content.Intent

/**
 * The splash's continuation: starts CategoryActivity and finishes the splash.
 */
class CategoryStarter(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        val activity = target as Activity
        activity.startActivity(Intent(activity, CategoryActivity::class.java))
        activity.finish()
    }
}
