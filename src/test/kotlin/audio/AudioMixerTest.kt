/*
 * Checks AudioMixer under Robolectric. The first test expects the thread from MixerThreadStarter
 * to put the mixer's AudioTrack into the playing state and to finish on its own when no inputs are
 * attached. The second expects SampleMixer.mixSamples to saturate each sum at the Short bounds
 * instead of letting it wrap.
 */
package audio

import android.media.AudioTrack
import org.junit.Assert.assertArrayEquals
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AudioMixerTest {

    @Test
    fun mixerThreadPlaysTheTrackAndItsLoopEndsWithoutInputs() {
        val mixer = AudioMixer()

        val thread = MixerThreadStarter(mixer).invoke()
        // join gives up after two seconds, so a loop that never ends fails the isAlive check
        // instead of hanging the run.
        thread.join(2000)

        assertEquals(AudioTrack.PLAYSTATE_PLAYING, mixer.audioTrack.playState)
        assertFalse(thread.isAlive)
    }

    @Test
    fun mixedSamplesAreClampedToTheShortRange() {
        val result = shortArrayOf(30000, -30000, 100)

        // mixSamples adds the second array into result in place: 30000 + 10000 = 40000 and -30000
        // - 10000 = -40000 fall outside the Short range, while 100 + 50 = 150 stays inside it.
        AudioMixer.SampleMixer.mixSamples(result, shortArrayOf(10000, -10000, 50), 0f)

        // The out-of-range sums are expected to clamp to 32767 and -32768 rather than wrap to a
        // value of the opposite sign.
        assertArrayEquals(shortArrayOf(Short.MAX_VALUE, Short.MIN_VALUE, 150), result)
    }
}
