/*
 * Quits whichever LoopThread it is given, for use as a callback.
 */
package app.video.export

import ly.img.android.pesdk.utils.LoopThread

object LoopStopAction : (LoopThread) -> Unit {
    override fun invoke(worker: LoopThread) {
        worker.quit()
    }

}
