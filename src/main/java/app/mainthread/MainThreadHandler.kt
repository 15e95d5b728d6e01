/*
 * Builds a main-thread coroutine dispatcher on an asynchronous Handler: API 28 and later call
 * Handler.createAsync, older versions try the hidden async constructor by reflection and fall back
 * to a plain Handler.
 */
package app.mainthread

import android.os.Build
import android.os.Handler
import android.os.Looper
import android.view.Choreographer
import kotlinx.coroutines.MainCoroutineDispatcher

@Volatile
private var choreographer: Choreographer? = null

/**
 * runCatching leaves Main null if building the handler or context throws.
 */
private val Main: MainCoroutineDispatcher? = runCatching {
    HandlerContext(createHandler(Looper.getMainLooper()), null, false)
}.getOrNull()

fun createHandler(looper: Looper): Handler = if (Build.VERSION.SDK_INT >= 28) {
    Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(null, looper) as Handler
} else {
    try {
        Handler::class.java.getDeclaredConstructor(Looper::class.java, Handler.Callback::class.java, Boolean::class.java)
            .newInstance(looper, null, true)
    } catch (e: NoSuchMethodException) {
        // Async constructor unavailable: fall back to a plain handler.
        Handler(looper)
    }
}
