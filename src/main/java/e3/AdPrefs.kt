/*
 * Stores ad settings in the private "AdPrefs" file: the interstitial limit, a running count of
 * shown interstitials, and the subscription offers as Gson JSON. isCounterReached compares the
 * count that countInterstitial raises with the limit. With a limit of 1, one shown ad reaches it;
 * a limit of 0, the default, counts as reached from the start.
 */
package e3

import a3.SubscriptionItem
import android.content.Context
import android.content.SharedPreferences
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

/**
 * The stored ad counters, banners and subscription offers.
 */
class AdPrefs(context: Context) {
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("AdPrefs", Context.MODE_PRIVATE)

    fun saveCounterOne(count: Int) {
        prefs.edit().putInt("universalCounterOne", count).apply()
    }

    fun saveSubscriptions(subscriptions: List<SubscriptionItem>) {
        prefs.edit().putString("appSubscription", Gson().toJson(subscriptions)).apply()
    }

    /**
     * A missing key reads as "[]", an empty list, and each call parses the stored JSON afresh.
     */
    fun getSubscriptions(): List<SubscriptionItem> =
        Gson().fromJson(prefs.getString("appSubscription", "[]"), object : TypeToken<List<SubscriptionItem>>() {}.type)

    fun countInterstitial() {
        prefs.edit().putInt("interstitialShown", prefs.getInt("interstitialShown", 0) + 1).apply()
    }

    /**
     * True once the interstitials shown reach universalCounterOne.
     */
    fun isCounterReached() = prefs.getInt("interstitialShown", 0) >= prefs.getInt("universalCounterOne", 0)
}
