package ly.img.android.pesdk.utils

import gl.thread.GLThread
import java.util.concurrent.Executors
import java.util.concurrent.atomic.AtomicInteger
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

    /**
     * A task with a name, run off the main thread.
     */
    abstract class NamedTask(val name: String) : Runnable

    /**
     * A flag that threads wait on: [set] stores it under [lock] and wakes the waiters.
     */
    class Signal {
        @Volatile
        @JvmField
        var value = false

        @JvmField
        val lock = Any()

        fun set(value: Boolean) {
            synchronized(lock) {
                this.value = value
                (lock as Object).notifyAll()
            }
        }
    }

    /**
     * A job that one thread runs for another: [result] is stored before [done] is raised.
     */
    class Job {
        @JvmField
        val done = Signal()

        @Volatile
        @JvmField
        var result: Any? = null
    }

    /** Runs tasks one after another on a background thread. */
    class GlSupervisor {
        val workCount = AtomicInteger(0)
    }

    class Worker {
        private val executor = Executors.newSingleThreadExecutor { Thread(it, "Editor worker") }

        fun addTask(task: Runnable) = executor.execute(task)
    }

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

        /** The GL thread the editor's canvas renders on, while one runs. */
        @Volatile
        @JvmField
        var currentGlThread: GLThread? = null

        /** The running GL thread; one is started when none runs, e.g. for an export without a canvas. */
        @JvmStatic
        @Synchronized
        fun getGlThread(): GLThread? = currentGlThread ?: GLThread().also {
            it.start()
            currentGlThread = it
        }

        private val worker = Worker()

        /** Counts the GL work running for exports. */
        @JvmField
        val glSupervisorInstance = GlSupervisor()

        /** The worker thread that runs the editor's background tasks in turn. */
        @JvmStatic
        fun getWorker(): Worker = worker

        private val glRenderHolders = AtomicInteger(0)

        /** An editor starts that renders with GL. */
        @JvmStatic
        fun acquireGlRender() {
            glRenderHolders.incrementAndGet()
        }

        /** An editor finished: the last one lets the GL thread stop once its queued work is done. */
        @JvmStatic
        fun saveReleaseGlRender() {
            if (glRenderHolders.decrementAndGet() <= 0) {
                glRenderHolders.set(0)
                currentGlThread?.let { thread -> thread.queueRunnable { thread.quit() } }
                currentGlThread = null
            }
        }
    }
}
