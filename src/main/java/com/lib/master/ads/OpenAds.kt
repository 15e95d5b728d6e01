package com.lib.master.ads

import android.app.Activity
import android.app.Application
import android.content.Context
import android.os.Bundle
import ads.OpenAdLoadCallback
import ads.OpenAdLogCallback
import com.google.android.gms.ads.AdRequest
import com.google.android.gms.ads.appopen.AppOpenAd
import java.util.Date

/**
 * Keeps the app-open ad and the activity it shows over, which the application's activity
 * lifecycle callbacks keep current.
 */
class OpenAds(application: Application) : Application.ActivityLifecycleCallbacks {
    @JvmField
    var appOpenAd: AppOpenAd? = null
    @JvmField
    var loadTime = 0L
    @JvmField
    var currentActivity: Activity? = null
    @JvmField
    var loadCallback: AppOpenAd.AppOpenAdLoadCallback? = null
    @JvmField
    val appContext: Context? = application

    init {
        application.registerActivityLifecycleCallbacks(this)
    }

    fun isLoaded() = appOpenAd != null

    /**
     * An ad loaded under four hours ago, and none showing.
     */
    fun canShowAd() = isLoaded() && !isShowingAd && Date().time - loadTime < 4 * 3_600_000L

    /**
     * Shows the loaded ad; without one, loads an ad that OpenAdLoadCallback shows when it arrives.
     */
    fun show(unitId: String) {
        val ad = appOpenAd
        if (ad != null) {
            ad.setFullScreenContentCallback(OpenAdLogCallback(this))
            ad.show(currentActivity!!)
        } else {
            loadCallback = OpenAdLoadCallback(this, unitId)
            AppOpenAd.load(appContext!!, unitId, AdRequest.Builder().build(), loadCallback!!)
        }
    }

    /**
     * Loads an ad for the unit and keeps it for later, without showing it.
     */
    fun fetchAd(unitId: String) {
        AppOpenAd.load(appContext!!, unitId, AdRequest.Builder().build(), object : AppOpenAd.AppOpenAdLoadCallback() {
            override fun onAdLoaded(ad: AppOpenAd) {
                appOpenAd = ad
                loadTime = Date().time
            }
        })
    }

    override fun onActivityCreated(activity: Activity, savedInstanceState: Bundle?) = Unit
    override fun onActivityStarted(activity: Activity) {
        currentActivity = activity
    }
    override fun onActivityResumed(activity: Activity) {
        currentActivity = activity
    }
    override fun onActivityPaused(activity: Activity) = Unit
    override fun onActivityStopped(activity: Activity) = Unit
    override fun onActivitySaveInstanceState(activity: Activity, outState: Bundle) = Unit
    override fun onActivityDestroyed(activity: Activity) {
        if (currentActivity === activity) currentActivity = null
    }

    companion object {
        @JvmField
        var isAdFree = false
        @JvmField
        var isShowingAd = false
    }
}
