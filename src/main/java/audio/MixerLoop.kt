/*
 * Serves as the body of a loop thread, repeatedly building a sample buffer and writing it to the
 * mixer's AudioTrack. Rounds are skipped while the track is not playing. The channel set is read
 * only under the mixer's read lock.
 */
package audio

import android.media.AudioTrack
import audio.AudioMixer.SampleMixer
import kotlin.concurrent.withLock
import kotlin.math.ceil
import kotlin.math.floor
import ly.img.android.pesdk.utils.LoopState

class MixerLoop(private val mixer: AudioMixer) : (LoopState) -> Unit {
    override fun invoke(loop: LoopState) {
        // The loop stops when loop.running turns false or no channel is registered.
        while (loop.running && mixer.inputs.isNotEmpty()) {
            if (mixer.audioTrack.playState != AudioTrack.PLAYSTATE_PLAYING) continue

            // minBufferSize counts bytes, and each 16-bit sample takes two.
            val shortBuffer = mixer.minBufferSize / 2
            val internalBuffer = ShortArray(shortBuffer)
            val tempBuffer = ShortArray(shortBuffer)
            val lock = mixer.lock.readLock()
            // withLock releases the read lock even when the block throws.
            lock.withLock {
                for (input in mixer.inputs) {
                    val rate = mixer.sampleRate
                    // A channel holds no sample source, so reading samples from it fails.
                    val position = 0f
                    val step = position / rate
                    if (shortBuffer > 0) {
                        // With position 0, step and sourcePosition are both 0, so neither this
                        // check nor the negative check throws, and control reaches the final
                        // throw.
                        if (step == 1f) throw NullPointerException()
                        val sourcePosition = position * step
                        floor(sourcePosition.toDouble())
                        ceil(sourcePosition.toDouble())
                        if (sourcePosition.toInt() < 0) throw NullPointerException()
                        throw NullPointerException()
                    }
                    SampleMixer.mixSamples(
                        internalBuffer,
                        tempBuffer,
                        0f
                    )
                }
            }
            mixer.audioTrack.write(internalBuffer, 0, shortBuffer)
        }
    }
}
