/*
 * After calling worker.i(), stops and releases an AudioTrack2's encoder, then releases its
 * composition data.
 */
package app.video.export

import ly.img.android.pesdk.utils.K_2

class CodecReleaseAction(private val track: AudioTrack2) : (K_2) -> Unit {
    override fun invoke(worker: K_2) {
        worker.i()
        track.codec.codec.stop()
        track.codec.codec.release()
        track.compositionData.release()
    }

}
