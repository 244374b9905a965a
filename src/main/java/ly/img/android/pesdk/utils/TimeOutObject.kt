package ly.img.android.pesdk.utils

import app.editor.state.StateEventSetImpl
import events.StateEventSet

/**
 * Runs scheduled handlers of one event set once they have not been rescheduled for their delay:
 * every new schedule moves [expiresAt] back, and the waiting thread runs the handlers on the main
 * thread when that time has passed.
 */
class TimeOutObject<T : StateEventSet.EventCallHandler> {
    @Volatile
    var expiresAt: Long = 0

    /** The handlers to run, each with whether it has run since it was scheduled. */
    val eventSet: MutableMap<T, Boolean> = java.util.concurrent.ConcurrentHashMap()

    @Volatile
    var thread: Thread? = null

    private var callback: StateEventSetImpl? = null

    fun setCallback(callback: StateEventSetImpl): TimeOutObject<T> {
        this.callback = callback
        return this
    }

    inner class AlertSize : Thread("TimeOutObject") {
        override fun run() {
            while (true) {
                val wait = expiresAt - System.currentTimeMillis()
                if (wait <= 0) break
                try {
                    sleep(wait)
                } catch (e: InterruptedException) {
                    return
                }
            }
            thread = null
            ThreadUtils.runOnMainThread {
                val set = callback ?: return@runOnMainThread
                val target = set.instance ?: return@runOnMainThread
                for ((handler, done) in eventSet) {
                    if (!done) {
                        eventSet[handler] = true
                        handler.call(set, target)
                    }
                }
            }
        }
    }
}
