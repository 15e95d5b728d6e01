/*
 * Runs SplashActivity against a local ConfigServer that serves a temp file, found through the
 * config.baseUrl system property. launch() copies the sample stubs/server/config.json, turns
 * app_ads off, applies a per-test change to its version object and builds the activity. await()
 * polls a condition between 50 ms sleeps, idling the main looper each time, because the server
 * answers in real time. Tests cover the typing text, the stored prefs, the error and update
 * dialogs, the 3 s move to CategoryActivity, retry after failure, and billing deciding ad-free
 * status.
 */
package com.apps.roblox.shirts.activity

import android.content.Intent
import android.os.Looper
import android.widget.TextView
import com.android.billingclient.api.Purchase
import com.android.billingclient.api.a_2
import com.apps.roblox.shirts.R
import com.lib.master.ads.OpenAds
import com.sun.net.httpserver.HttpServer
import java.io.File
import java.time.Duration
import org.json.JSONObject
import org.junit.After
import org.junit.Assert.*
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
import server.ConfigServer

@RunWith(RobolectricTestRunner::class)
class SplashActivityTest {
    private val file = File.createTempFile("config", ".json")
    private lateinit var server: HttpServer
    private val looper get() = shadowOf(Looper.getMainLooper())
    private val app get() = shadowOf(RuntimeEnvironment.getApplication())
    private val stored get() = SplashActivity.appPrefs.prefs.contains("appPackage")

    @Before fun setUp() {
        // Port 0 lets the system pick a free port, which is read back from server.address for the
        // base URL.
        server = ConfigServer.start(file.toPath(), 0)
        System.setProperty("config.baseUrl", "http://localhost:${server.address.port}")
        // Purchases added through a_2 and the static OpenAds.isAdFree flag would carry over
        // between tests, so both are reset here, and the purchases again in tearDown.
        a_2.clearPurchasesForTest(); OpenAds.isAdFree = false
    }

    @After fun tearDown() { server.stop(0); file.delete(); a_2.clearPurchasesForTest() }

    // Serves the sample config with ads off, changed by [change] ("version" keys).
    private fun launch(change: JSONObject.() -> Unit = {}): SplashActivity {
        val json = JSONObject(File("stubs/server/config.json").readText())
        json.getJSONObject("version").apply { put("app_ads", "false"); change() }
        file.writeText(json.toString())
        return Robolectric.buildActivity(SplashActivity::class.java).setup().get()
    }

    private fun await(done: () -> Boolean) {
        // At most 200 rounds of about 50 ms, roughly ten seconds, before the test fails.
        repeat(200) { if (done()) return; looper.idle(); Thread.sleep(50) }
        fail("timed out")
    }

    private fun text(v: android.view.View, id: Int) = v.findViewById<TextView>(id).text.toString()

    @Test fun launchTypesTextAndStoresConfigFromServer() {
        val a = launch()
        val w = a.binding.writer as TextView
        assertEquals("", w.text.toString())
        looper.idleFor(Duration.ofMillis(100)); assertEquals("I", w.text.toString())
        looper.idleFor(Duration.ofMillis(100)); assertEquals("In", w.text.toString())
        looper.idleFor(Duration.ofSeconds(2))
        assertEquals(a.getString(R.string.app_initialize), w.text.toString())
        await { stored }
        val p = SplashActivity.appPrefs.prefs
        assertEquals("com.apps.roblox.shirts", p.getString("appPackage", null))
        assertEquals("https://example.com/update", p.getString("appUpdateUrl", null))
        // isAppAds is false only because launch() sets app_ads to false; the other values come
        // from the sample config unchanged.
        assertFalse(p.getBoolean("isAppAds", true)); assertTrue(p.getBoolean("isAppSubscription", false))
        assertEquals("google#open-one#true@google#open-one", p.getString("openAdsOne", null))
        val q = SplashActivity.adPrefs.prefs
        assertEquals(5, q.getInt("universalCounterOne", 0)); assertEquals(6, q.getInt("universalCounterFour", 0))
        assertTrue(q.getString("appBanner", "")!!.contains("banner1.png"))
        assertEquals(listOf("premium_weekly", "premium_monthly"), SplashActivity.adPrefs.getSubscriptions().map { it.code })
    }

    @Test fun bodyMissingAKeyShowsErrorDialog() {
        // Without update_url, setData logs an error and the Connection Error dialog shows. Four
        // seconds later nothing is stored and no activity has started.
        val a = launch { remove("update_url") }
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        assertTrue(ShadowLog.getLogsForTag("SplashActivity").any { it.msg.startsWith("setData:") })
        assertEquals("Connection Error", text(ShadowDialog.getLatestDialog().window!!.decorView, R.id.dialogTitle))
        looper.idleFor(Duration.ofSeconds(4))
        assertFalse(stored); assertNull(app.nextStartedActivity); assertFalse(a.isFinishing)
    }

    @Test fun updateDialogButtonOpensUpdateUrl() {
        val a = launch { put("app_update", "true") }
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        val d = ShadowDialog.getLatestDialog()
        val v = d.window!!.decorView
        assertEquals("New version", text(v, R.id.dialogTitle))
        assertEquals("A new version of the app is ready.", text(v, R.id.dialogDescription))
        assertEquals("Update now", text(v, R.id.updateNow))
        assertFalse(shadowOf(d).isCancelable)
        // While the update dialog is up, the move to CategoryActivity never happens.
        looper.idleFor(Duration.ofSeconds(4))
        assertNull(app.nextStartedActivity); assertFalse(a.isFinishing)
        v.findViewById<TextView>(R.id.updateNow).performClick()
        val i = app.nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, i.action); assertEquals("https://example.com/update", i.dataString)
    }

    @Test fun withoutUpdateMovesOnToCategoryAfter3s() {
        // Only exactly "true" means an update.
        val a = launch { put("app_update", "TRUE") }
        await { stored }
        // Nothing has started at 2.9 s of looper time; the next 100 ms brings the CategoryActivity
        // launch and the finish.
        looper.idleFor(Duration.ofMillis(2900))
        assertNull(app.nextStartedActivity); assertFalse(a.isFinishing)
        looper.idleFor(Duration.ofMillis(100))
        assertEquals(CategoryActivity::class.java.name, app.nextStartedActivity.component!!.className)
        assertTrue(a.isFinishing); assertNull(ShadowDialog.getLatestDialog())
    }

    @Test fun categoryBackFinishes() {
        val c = Robolectric.buildActivity(CategoryActivity::class.java).setup().get()
        c.findViewById<TextView>(R.id.back).performClick()
        assertTrue(c.isFinishing)
    }

    @Test fun configFailureShowsErrorDialogWhoseButtonRetries() {
        // The server is stopped first so the config request fails.
        server.stop(0)
        val a = launch()
        await { ShadowDialog.getLatestDialog()?.isShowing == true }
        val d = ShadowDialog.getLatestDialog()
        val v = d.window!!.decorView
        assertEquals("Connection Error", text(v, R.id.dialogTitle)); assertFalse(shadowOf(d).isCancelable)
        v.findViewById<TextView>(R.id.responseNow).performClick()
        assertFalse(d.isShowing)
        // A new splash, whose own request fails again.
        await { SplashActivity.consentHelper.activity !== a && ShadowDialog.getLatestDialog() !== d }
        // The retry builds a new splash: consentHelper then holds a different activity, and the
        // old one is destroyed.
        assertTrue(a.isDestroyed)
    }

    @Test fun billingQueriesSubsAndActivePurchaseMakesAdFree() {
        // An in-app purchase and an unpurchased subscription leave ads on. In these cases, only
        // the purchased subs item added before the second launch turns isAdFree on.
        a_2.addPurchaseForTest(Purchase("inapp", Purchase.PURCHASED))
        a_2.addPurchaseForTest(Purchase("subs", 0))
        launch(); await { stored }; looper.idle()
        assertFalse(OpenAds.isAdFree)
        a_2.addPurchaseForTest(Purchase("subs", Purchase.PURCHASED))
        launch(); await { OpenAds.isAdFree }
    }
}
