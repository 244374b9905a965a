/*
 * Holds a 48 kHz stereo 16-bit streaming AudioTrack, a fair read-write lock, a set of channels and
 * the MixerLoop that feeds the track. MixerLoop reads the channel set under the read lock and
 * writes into audioTrack. SampleMixer supplies in-place sample mixing.
 */
package audio

import android.media.AudioFormat
import android.media.AudioManager
import android.media.AudioTrack
import java.util.concurrent.atomic.AtomicInteger
import java.util.concurrent.locks.ReentrantReadWriteLock
import kotlin.math.min
import kotlin.math.roundToInt

class AudioMixer {

    object SampleMixer {

        @JvmStatic
        fun mixSample(sample1: Int, sample2: Int, rat0: Float): Int {
            // At rat0 = 0 both samples count fully; above 0 the first is scaled down, below 0 the
            // second. For example, 20000 and 20000 at 0 give 40000, clamped to 32767.
            val firstWeight = min(1f - rat0, 1f)
            return (sample2 * min(rat0 + 1f, 1f) + sample1 * firstWeight).roundToInt().coerceIn(
                Short.MIN_VALUE.toInt(),
                Short.MAX_VALUE.toInt()
            )
        }

        @JvmStatic
        fun mixSamples(
            result: ShortArray,
            samplesToAdd: ShortArray,
            rat0: Float,
        ) {
            if (result.size != samplesToAdd.size)
                throw IllegalArgumentException("array size must be equal")

            for (index in result.indices) {
                // The mix is written back into result, so the caller's first array is overwritten.
                result[index] = mixSample(result[index].toInt(), samplesToAdd[index].toInt(), rat0).toShort()
            }
        }
    }

    val sampleRate = 48000
    /**
     * This size is in bytes; MixerLoop halves it to get a count of 16-bit samples.
     */
    val minBufferSize =
        AudioTrack.getMinBufferSize(
            sampleRate, AudioFormat.CHANNEL_OUT_STEREO, AudioFormat.ENCODING_PCM_16BIT
        )

    val audioTrack = AudioTrack(
        AudioManager.STREAM_MUSIC,
        sampleRate,
        AudioFormat.CHANNEL_OUT_STEREO,
        AudioFormat.ENCODING_PCM_16BIT,
        minBufferSize,
        AudioTrack.MODE_STREAM
    )

    /**
     * Fair, so waiting threads get the lock in arrival order.
     */
    val lock = ReentrantReadWriteLock(true)
    val inputs = HashSet<MixerChannel>()

    val mixLoop = MixerLoop(this)

    inner class MixerChannel {

    }

    init {
        // The thread starter is only created here, it is not invoked.
        MixerThreadStarter(this)
        AtomicInteger(0)
        ReentrantReadWriteLock(true).readLock()
    }

    companion object {
        @JvmField
        val defaultFlags = 0

        init {
            // Building a mixer here sets up an AudioTrack as soon as the class is initialised; the
            // throwaway mixer's track is released at once.
            AudioMixer().audioTrack.release()
        }
    }
}
