/*
 * Builds the main-thread dispatcher once, when the object initializes, by wrapping a Handler on
 * the main Looper in HandlerContext; any failure leaves Main null.
 */
package app.coroutines.main

import android.os.Handler
import android.os.Looper
import android.view.Choreographer

object MainDispatchers {
    val DEFAULT_FLAGS: Int = 0

    @Volatile
    private var choreographer: Choreographer? = null

    /**
     * Catching Throwable keeps a failed reflective lookup or invocation from breaking object
     * initialization.
     */
    private val Main: HandlerDispatcher? = try {
        val mainLooper: Looper = Looper.getMainLooper()
        HandlerContext(createMainHandler(mainLooper))
    } catch (cause: Throwable) {
        null
    }

    fun createMainHandler(mainLooper: Looper): Handler {
        // Handler.createAsync is looked up reflectively
        return Handler::class.java.getDeclaredMethod("createAsync", Looper::class.java).invoke(
            null,
            mainLooper,
        ) as Handler
    }
}
