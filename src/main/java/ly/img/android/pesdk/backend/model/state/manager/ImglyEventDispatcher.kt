package ly.img.android.pesdk.backend.model.state.manager

import java.util.concurrent.locks.ReentrantReadWriteLock

/**
 * Guards the editor's event tables while states are created and events are dispatched.
 */
object ImglyEventDispatcher {
    @JvmField
    val lock = ReentrantReadWriteLock()
}
