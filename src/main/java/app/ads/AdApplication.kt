package app.ads

import android.app.Application
import com.lib.master.ads.OpenAds

/**
 * The application: makes the open-ad manager once the process starts.
 */
class AdApplication : Application() {

    override fun onCreate() {
        super.onCreate()
        openAds = OpenAds(this)
    }

    companion object {
        @JvmField
        var skipOpenAd = false

        @JvmStatic
        lateinit var openAds: OpenAds
    }

    interface AdCallback {
    }
}
