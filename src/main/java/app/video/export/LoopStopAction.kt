package app.video.export

import ly.img.android.pesdk.utils.K_2

/**
 * Stops the given worker thread.
 */
object LoopStopAction : (K_2) -> Unit {
    override fun invoke(worker: K_2) {
        worker.i()
    }

}
