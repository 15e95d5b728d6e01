package androidx.lifecycle

import android.app.Activity
import android.content.Intent
import com.apps.roblox.shirts.activity.CategoryActivity

/**
 * The splash's continuation: starts CategoryActivity and finishes the splash.
 */
class u_2(
    @JvmField val target: Any,
    @JvmField val kind: Int
) : Runnable {
    override fun run() {
        val activity = target as Activity
        activity.startActivity(Intent(activity, CategoryActivity::class.java))
        activity.finish()
    }
}
