package ly.img.android.pesdk.utils

import android.os.Handler
import android.os.Looper

/**
 * Main-thread helpers of the editor: work that touches views is posted to the main looper.
 */
class ThreadUtils {

    /**
     * A task that is posted to the main thread with [runOnMainThread].
     */
    abstract class MainThreadRunnable : Runnable

    companion object {
        @JvmField
        val mainHandler = Handler(Looper.getMainLooper())

        @JvmStatic
        fun isMainThread(): Boolean = Looper.myLooper() == Looper.getMainLooper()

        /**
         * Posts the runnable to the main thread, so it runs later even when called from there.
         */
        @JvmStatic
        fun runOnMainThread(runnable: Runnable) {
            mainHandler.post(runnable)
        }
    }
}
