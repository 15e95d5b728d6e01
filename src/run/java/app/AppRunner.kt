/*
 * Runs under Robolectric as a JUnit test so the app's activities, looper and clock can be driven
 * from one method. run starts the config server and points ApiClient at it through a system
 * property. It then walks a chain of activities, calling settle and report for each. report relies
 * on texts and save, and shownDialogs keeps a dialog from being reported on more than one screen.
 */
package app

import android.app.Activity
import android.app.Dialog
import android.content.Intent
import android.graphics.Bitmap
import android.graphics.Canvas
import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.apps.roblox.shirts.activity.SplashActivity
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import org.robolectric.shadows.ShadowDialog
import server.ConfigServer
import java.io.File
import java.nio.file.Paths
import java.time.Duration

/**
 * The start command: serves the config file (-Dconfig), launches SplashActivity as the launcher
 * would, or -Dactivity with -Dextras=key=value,…, runs the looper and the clock, follows each
 * activity started, prints what each screen and dialog shows and each intent sent out of the app,
 * and saves a PNG of each screen into -Dscreens.
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class AppRunner {
    /**
     * Created once per runner instance, along with any missing parent folders.
     */
    private val screens = File(System.getProperty("screens", "target/screens")).apply { mkdirs() }
    private val shownDialogs = HashSet<Dialog>()
    /**
     * Numbers saved files in order, so their names sort in the order the screens appeared.
     */
    private var shot = 0

    @Test
    fun run() {
        // Port 0 lets the system pick a free port, which is read back from server.address below.
        val server = ConfigServer.start(Paths.get(System.getProperty("config", "stubs/server/config.json")), 0)
        // Must be set before the splash constructs ApiClient, which reads this property when it is
        // built.
        System.setProperty("config.baseUrl", "http://localhost:" + server.address.port)
        try {
            val app = RuntimeEnvironment.getApplication()
            val name = System.getProperty("activity")
            var intent = if (name.isNullOrEmpty()) {
                Intent(Intent.ACTION_MAIN).addCategory(Intent.CATEGORY_LAUNCHER).setClass(app, SplashActivity::class.java)
            } else {
                // A bare name such as DownloadActivity gets the app's activity package; a name
                // containing a dot is used as given.
                Intent().setClassName(app, if (name.contains('.')) name else "com.apps.roblox.shirts.activity.$name")
            }
            // For -Dextras=id=7,url=a=b, each pair becomes a string extra, split at its first =,
            // so url gets "a=b"; items without = are dropped.
            System.getProperty("extras", "").split(',').filter { it.contains('=') }
                .forEach { intent.putExtra(it.substringBefore('='), it.substringAfter('=')) }
            var steps = 0
            // At most ten activities are followed, so a screen that keeps starting another cannot
            // loop forever.
            while (intent != null && steps++ < 10) {
                @Suppress("UNCHECKED_CAST")
                val type = Class.forName(intent.component!!.className) as Class<Activity>
                // setup drives the activity through create, start and resume and makes its window
                // visible.
                val activity = Robolectric.buildActivity(type, intent).setup().get()
                settle()
                report(activity.javaClass.simpleName, activity.window.decorView)
                // Cleared before draining, so the chain ends unless an in-app activity was
                // started; if several were, the last one wins.
                intent = null
                while (true) {
                    // Drains every started intent; those leaving the app are only printed, never
                    // launched.
                    val next = shadowOf(app).nextStartedActivity ?: break
                    if (next.component?.packageName == app.packageName) intent = next
                    else println("-> intent sent out: ${next.action} ${next.dataString ?: ""}")
                }
            }
        } finally {
            // Stopped even when an activity throws, so the port is released.
            server.stop(0)
        }
    }

    // Lets the network answer in real time, then runs the clock past the splash's 3 s.
    private fun settle() {
        val looper = shadowOf(Looper.getMainLooper())
        // Forty short real sleeps, about two seconds, give background network threads time to post
        // their results to the main looper.
        repeat(40) { looper.idle(); Thread.sleep(50) }
        looper.idleFor(Duration.ofSeconds(4))
        // Runs whatever the advanced clock queued, again leaving real time for responses it
        // triggered.
        repeat(10) { looper.idle(); Thread.sleep(20) }
    }

    private fun report(name: String, root: View) {
        println("== screen: $name")
        texts(root).forEach { println("   $it") }
        save(name, root)
        for (dialog in ShadowDialog.getShownDialogs()) {
            // The shown-dialog list can hold dialogs already reported or since closed; only those
            // still showing and new to shownDialogs are printed.
            if (!dialog.isShowing || !shownDialogs.add(dialog)) continue
            println("== dialog on $name")
            texts(dialog.window!!.decorView).forEach { println("   $it") }
            save("$name-dialog", dialog.window!!.decorView)
        }
    }

    /**
     * Collects visible texts depth first in child order, dropping hidden subtrees and blank texts.
     */
    private fun texts(view: View): List<String> = when {
        !view.isShown -> emptyList()
        // Buttons are TextViews too, so their labels are printed here.
        view is TextView -> listOf(view.text.toString()).filter { it.isNotBlank() }
        view is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun save(name: String, view: View) {
        // A view not yet laid out measures zero; the minimum of 1 keeps createBitmap from
        // rejecting the size.
        val bitmap = Bitmap.createBitmap(maxOf(view.width, 1), maxOf(view.height, 1), Bitmap.Config.ARGB_8888)
        view.draw(Canvas(bitmap))
        // The third shot taken on SplashActivity is saved as 03-SplashActivity.png.
        val file = File(screens, "%02d-%s.png".format(++shot, name))
        file.outputStream().use { bitmap.compress(Bitmap.CompressFormat.PNG, 100, it) }
        println("   [saved $file]")
    }
}
