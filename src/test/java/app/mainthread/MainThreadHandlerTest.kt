/*
 * Checks the main-thread helpers by reflection. createHandler must give an asynchronous Handler,
 * read from Handler's private mAsynchronous field, bound to the given looper. The file-level Main
 * dispatcher, reached through the MainThreadHandlerKt class, must queue work on the main looper
 * instead of running it inline.
 */
package app.mainthread

import android.os.Handler
import android.os.HandlerThread
import android.os.Looper
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.MainCoroutineDispatcher
import org.junit.Assert.*
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf

@RunWith(RobolectricTestRunner::class)
class MainThreadHandlerTest {
    @Test fun asyncHandlerOnGivenLooper() {
        val t = HandlerThread("t").apply { start() }
        val h = createHandler(t.looper)
        assertTrue(Handler::class.java.getDeclaredField("mAsynchronous").apply { isAccessible = true }[h] as Boolean)
        assertSame(t.looper, h.looper)
        t.quit()
    }

    @Test fun mainDispatcherPostsToMainLooper() {
        val main = Class.forName("app.mainthread.MainThreadHandlerKt").getDeclaredField("Main")
            .apply { isAccessible = true }[null] as MainCoroutineDispatcher
        var ran: Looper? = null
        main.dispatch(EmptyCoroutineContext, Runnable { ran = Looper.myLooper() })
        // Null here shows dispatch only posted the block; it runs once the paused main looper is
        // idled.
        assertNull(ran)
        shadowOf(Looper.getMainLooper()).idle()
        assertSame(Looper.getMainLooper(), ran)
    }
}
