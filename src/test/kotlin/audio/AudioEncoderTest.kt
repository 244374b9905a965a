package audio

import android.media.MediaFormat
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(sdk = [35])
class AudioEncoderTest {

    @Test
    fun decodedPcmFormatKeepsItsRateAndChannelsAndTakesTheFirstFallbackBitRate() {
        // A decoder's PCM output format has no bit rate, so every combination that keeps the input's
        // bit rate fails and the first one with a fallback bit rate is configured.
        val pcm = MediaFormat.createAudioFormat(MediaFormat.MIMETYPE_AUDIO_RAW, 22050, 1)

        val format = AudioEncoder(pcm).codec.inputFormat

        assertEquals(MediaFormat.MIMETYPE_AUDIO_AAC, format.getString(MediaFormat.KEY_MIME))
        assertEquals(22050, format.getInteger(MediaFormat.KEY_SAMPLE_RATE))
        assertEquals(1, format.getInteger(MediaFormat.KEY_CHANNEL_COUNT))
        assertEquals(128000, format.getInteger(MediaFormat.KEY_BIT_RATE))
    }
}
