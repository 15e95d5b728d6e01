/*
 * Reads config flags and the open-ad code from the private "AppPrefs" file, where missing keys
 * read as false or an empty string. hasAdCode tells an empty code from a set one, and getAdCode
 * returns "" when none is stored.
 */
package e3

import android.content.Context
import android.content.SharedPreferences

/**
 * The app's stored config: flags, texts and ad codes.
 */
class AppPrefs(context: Context) {
    @JvmField
    val prefs: SharedPreferences = context.getSharedPreferences("AppPrefs", Context.MODE_PRIVATE)

    val isPremium: Boolean
        get() = prefs.getBoolean("isAppSubscription", false)

    fun isAdEnabled() = prefs.getBoolean("isAppAds", false)

    fun hasAdCode() = !prefs.getString("openAdsOne", "").isNullOrEmpty()

    fun getAdCode(): String = prefs.getString("openAdsOne", "")!!
}
