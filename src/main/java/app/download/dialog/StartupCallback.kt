package app.download.dialog

import com.apps.roblox.shirts.activity.SplashActivity

/**
 * The splash whose config request the listeners answer.
 */
class StartupCallback(@JvmField val activity: SplashActivity)
