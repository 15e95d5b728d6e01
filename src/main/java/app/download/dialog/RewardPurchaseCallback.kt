package app.download.dialog

import com.android.volley.Response
import com.apps.roblox.shirts.activity.SplashActivity

/**
 * Hands a result on to its target: a StartupCallback gets the config body, a PurchaseRequest an
 * earned reward, which starts its download.
 */
class RewardPurchaseCallback(@JvmField val target: Any) : Response.Listener<String> {
    override fun onResponse(response: String) {
        when (target) {
            is StartupCallback -> SplashActivity.setData(target.activity, response)
            is PurchaseRequest -> target.activity.startDownload()
        }
    }
}
