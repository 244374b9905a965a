package ly.img.android.pesdk.utils

/**
 * The state of a [LoopThread]'s loop: it runs while [running] is set; a pass that finds no work
 * sets [idle] under [lock] and may then wait on [lock] until [LoopThread.wake] clears it.
 */
class LoopState {
    @Volatile
    @JvmField
    var running = true

    @Volatile
    @JvmField
    var idle = false

    @JvmField
    val lock = Any()
}

/**
 * A worker thread that runs one loop: the given block, or [loop] of a subclass, with its
 * [LoopState].
 */
open class LoopThread(name: String, private val block: ((LoopState) -> Unit)?) : Thread(name) {

    @JvmField
    val state = LoopState()

    final override fun run() {
        loop(state)
    }

    open fun loop(state: LoopState) {
        block?.invoke(state)
    }

    /** Wakes the loop if it waits idle. */
    open fun wake() {
        synchronized(state.lock) {
            state.idle = false
            (state.lock as Object).notifyAll()
        }
    }

    /** Ends the loop after its current pass. */
    fun quit() {
        state.running = false
        wake()
    }
}
