/*
 * Checks open-ad and interstitial behaviour under Robolectric on the shared AdApplication.openAds.
 * Splash runs get the sample config, with one key changed, from a local ConfigServer. Other tests
 * set appOpenAd, loadTime and the static flags directly, then call loadAd, pause CategoryActivity
 * or fire callbacks. Results are read from openAds fields, the interstitialShown count and the
 * next started activity.
 */
package ads

import android.os.Looper.getMainLooper
import app.ads.AdApplication
import callbacks.DefaultAdCallback
import com.apps.roblox.shirts.activity.CategoryActivity
import com.apps.roblox.shirts.activity.SplashActivity
import com.google.android.gms.ads.FullScreenContentCallback
import com.google.android.gms.ads.appopen.AppOpenAd
import com.lib.master.ads.OpenAds
import e3.AdPrefs
import org.json.JSONObject
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment.getApplication
import org.robolectric.Shadows.shadowOf
import server.ConfigServer
import java.io.File
import java.time.Duration
import java.util.Date

@RunWith(RobolectricTestRunner::class)
class OpenAdsTest {
    /**
     * A getter, so each use reads the OpenAds that the current application created.
     */
    private val ads get() = AdApplication.openAds
    private val looper get() = shadowOf(getMainLooper())
    private val code = "google#open-one#true@google#x"
    private fun idle() = looper.idle()
    /**
     * Reads the count that AdPrefs.countInterstitial raises, straight from its preferences file.
     */
    private fun shown() = getApplication().getSharedPreferences("AdPrefs", 0).getInt("interstitialShown", 0)
    private fun category() = Robolectric.buildActivity(CategoryActivity::class.java).setup().also { idle() }

    /**
     * These flags are static, so a value set in one test could otherwise carry into the next.
     */
    @Before fun reset() { OpenAds.isAdFree = false; OpenAds.isShowingAd = false }

    // Splash served the sample config with one key changed
    private fun splash(k: String, v: String) {
        val cfg = JSONObject(File("stubs/server/config.json").readText())
        // Puts v under k in whichever of the version and ads objects already has k; an unknown key
        // changes nothing.
        listOf("version", "ads").map { cfg.getJSONObject(it) }.firstOrNull { it.has(k) }?.put(k, v)
        val f = File.createTempFile("cfg", ".json").apply { writeText(cfg.toString()); deleteOnExit() }
        val srv = ConfigServer.start(f.toPath(), 0)
        System.setProperty("config.baseUrl", "http://localhost:${srv.address.port}")
        val prefs = getApplication().getSharedPreferences("AppPrefs", 0)
        // Clearing AppPrefs lets the wait below tell when the splash has saved the new config.
        prefs.edit().clear().commit()
        Robolectric.buildActivity(SplashActivity::class.java).setup()
        // Polls up to 200 times, about ten seconds, idling the looper so the config response is
        // delivered.
        repeat(200) { if (!prefs.contains("openAdsOne")) { idle(); Thread.sleep(50) } }
        srv.stop(0)
        // Fails the test if the config never arrived.
        assertTrue(prefs.contains("openAdsOne"))
    }

    private fun movesOn() {
        // Advancing the clock three seconds is expected to start CategoryActivity from the splash.
        looper.idleFor(Duration.ofSeconds(3))
        val next = shadowOf(getApplication()).nextStartedActivity.component!!.className
        assertEquals(CategoryActivity::class.java.name, next)
    }

    @Test fun splashRequestsAdsThenMovesOn() {
        splash("app_ads", "true")
        // With no cached ad, the splash is expected to load one for unit open-one through an
        // OpenAdLoadCallback.
        assertEquals("open-one", (ads.loadCallback as OpenAdLoadCallback).adKey)
        assertEquals("open-one", ads.appOpenAd!!.unitId)
        // The splash's ad path is also expected to raise the interstitial count once.
        assertEquals(1, shown())
        movesOn()
    }

    @Test fun splashShowsALoadedAdAndNoneWhileOneShows() {
        var cb: Any? = null
        // The subclass records which content callback show installs.
        ads.appOpenAd = object : AppOpenAd("ready") {
            override fun setFullScreenContentCallback(c: FullScreenContentCallback) { cb = c; super.setFullScreenContentCallback(c) }
        }
        splash("app_ads", "true"); idle()
        // A cached ad is expected to be shown with OpenAdLogCallback, with nothing loaded and
        // appOpenAd empty afterwards.
        assertTrue(cb is OpenAdLogCallback); assertNull(ads.loadCallback); assertNull(ads.appOpenAd)
        // While an ad is showing, a second splash is expected neither to load nor to cache an ad.
        OpenAds.isShowingAd = true
        splash("app_ads", "true")
        assertNull(ads.loadCallback); assertNull(ads.appOpenAd)
    }

    @Test fun splashRequestsNoAdWhenOffOrCounterReached() {
        // Ads turned off, and a limit of 0 that AdPrefs treats as reached at once, are each
        // expected to skip the open ad and count nothing, yet still move on.
        for ((k, v) in listOf("app_ads" to "false", "ads_count_one" to "0")) {
            splash(k, v)
            assertNull(ads.loadCallback); assertEquals(0, shown())
            movesOn()
        }
        // A false enabled field in the open-ad code also skips the ad, though the count is still
        // expected to reach 1.
        splash("open_ads_one", "google#open-one#false@google#x")
        assertNull(ads.loadCallback); assertEquals(1, shown())
    }

    @Test fun loadAdShowsAFreshAd() {
        val a = category().get()
        var cb: Any? = null
        val ad = object : AppOpenAd("old") {
            override fun setFullScreenContentCallback(c: FullScreenContentCallback) { cb = c; super.setFullScreenContentCallback(c) }
        }
        // A fresh loadTime makes canShowAd true, so loadAd is expected to show this ad with
        // OpenAdDefaultCallback.
        ads.appOpenAd = ad; ads.loadTime = Date().time
        a.loadAd(a, code)
        assertTrue(cb is OpenAdDefaultCallback)
        idle()
        // After showing, a different ad is expected in the cache without going through
        // loadCallback.
        assertNull(ads.loadCallback)
        assertNotSame(ad, ads.appOpenAd)
    }

    @Test fun loadAdLoadsWhenNoneCanShowOrSkipsWhenOff() {
        val a = category().get()
        val now = Date().time
        // One second past the four-hour limit that canShowAd uses, so this ad counts as too old.
        val stale = now - 4 * 3_600_000L - 1000
        // No ad, a stale ad, ad-free, and an ad already showing each block showing; every case is
        // expected to load open-one instead.
        for ((time, free, showing) in listOf(Triple(0L, false, false), Triple(stale, false, false),
                Triple(now, true, false), Triple(now, false, true))) {
            ads.appOpenAd = if (time == 0L) null else AppOpenAd("old"); ads.loadTime = time
            OpenAds.isAdFree = free; OpenAds.isShowingAd = showing; ads.loadCallback = null
            a.loadAd(a, code)
            assertEquals("open-one", (ads.loadCallback as OpenAdLoadCallback).adKey)
            // Two queued tasks are expected to be enough for the load to arrive and its show to
            // set isShowingAd.
            repeat(2) { looper.runOneTask() }
            assertTrue(OpenAds.isShowingAd)
            idle()
        }
        reset(); ads.appOpenAd = null; ads.loadCallback = null
        // A false enabled field is expected to skip loading entirely.
        a.loadAd(a, "google#open-one#false@google#x"); idle()
        assertNull(ads.loadCallback); assertNull(ads.appOpenAd)
    }

    @Test fun onPauseCachesAnAdOnlyWhenNoneIsReady() {
        val c = category(); val a = c.get()
        // With no lastAdCode yet, pausing is expected to cache nothing.
        c.pause(); idle()
        assertNull(ads.appOpenAd)
        a.lastAdCode = "google#open-two#true@x"
        // Pausing with an enabled code is expected to fetch an ad for open-two directly, not
        // through loadCallback.
        c.resume().pause(); idle()
        val ready = ads.appOpenAd
        assertEquals("open-two", ready!!.unitId); assertNull(ads.loadCallback)
        c.resume().pause(); idle()
        // A ready ad is kept; another pause does not replace it.
        assertSame(ready, ads.appOpenAd)
        ads.appOpenAd = null; a.lastAdCode = "google#open-two#false@x"
        // A disabled code is expected to fetch nothing even when the cache is empty.
        c.resume().pause(); idle()
        assertNull(ads.appOpenAd)
    }

    @Test fun openAdCallbacksTrackShowingAndFetchNext() {
        // After dismissal, OpenAdDefaultCallback and OpenAdContentCallback are expected to fetch a
        // new ad for unit u; OpenAdLogCallback fetches none.
        for ((cb, next) in listOf(OpenAdDefaultCallback(ads, "u") to "u",
                OpenAdContentCallback(ads, "u", DefaultAdCallback) to "u", OpenAdLogCallback(ads) to null)) {
            ads.appOpenAd = AppOpenAd("old")
            cb.onAdShowedFullScreenContent(); assertTrue(OpenAds.isShowingAd)
            // Dismissal is expected to clear the flag and the cached ad before any new fetch.
            cb.onAdDismissedFullScreenContent(); assertFalse(OpenAds.isShowingAd); assertNull(ads.appOpenAd)
            idle(); assertEquals(next, ads.appOpenAd?.unitId)
        }
    }

    @Test fun interstitialCountsOnlyWhenOnAndFilled() {
        val a = category().get()
        // A limit of 1 against a count of 0 is not yet reached.
        val prefs = AdPrefs(a).apply { saveCounterOne(1) }
        assertFalse(prefs.isCounterReached())
        // An enabled interstitial that loads is shown and counted, which reaches the limit.
        InterstitialAds().show(a, "google#inter#true@x"); idle()
        assertEquals(1, shown()); assertTrue(prefs.isCounterReached())
        // A false flag returns before loading, and the empty unit id below is expected not to
        // load, so the count stays at 1.
        InterstitialAds().show(a, "google#inter#false@x")
        InterstitialAds().show(a, "google##true@x"); idle()
        assertEquals(1, shown())
    }
}
