/*
 * Builds and configures an AAC encoder for the given input format. The constructor calls
 * createEncoder once and keeps the codec it returns. createEncoder walks every combination of the
 * FallbackRules values, starting with the one that copies each ruled key from the input format.
 * For each combination it builds an output format and returns the first encoder whose configure
 * call succeeds. If no combination is accepted, construction throws IllegalStateException.
 */
package audio

import android.media.MediaCodec
import android.media.MediaFormat
import fallback.FallbackRules

/**
 * Encode audio
 *
 * @param format the audio input format to guess most suited output format
 *
 */
class AudioEncoder(val format: MediaFormat) {

    /**
     * Tries every combination of the fallback rule values (the input format's own value first)
     * until an AAC encoder accepts the resulting output format.
     */
    private fun createEncoder(bestAudioFormat: MediaFormat): MediaCodec {
        val rules = FallbackRules.rules
        // Each rule adds one choice for keeping the input value to its own values, so two rules
        // with 2 and 3 values give 3 × 4 = 12 combinations.
        val maxIter = rules.fold(1) { acc, cur -> acc * (1 + cur.second.values.size) }

        style@ for (i in 0 until maxIter) {
            try {
                val outputFormat = MediaFormat()
                for ((index, rule) in rules.withIndex()) {
                    // Digit of this rule in the mixed-radix combination index; -1 keeps the input value.
                    val optionIndex = (i.let {
                        var divisor = 1
                        // For i = 7 with radices 3 and 4, rule 0 takes 7 % 3 = 1, which is its
                        // first value. Rule 1 takes 7 / 3 = 2, then 2 % 4 = 2, which is its second
                        // value.
                        for (previous in 0 until index) divisor *= (1 + rules[previous].second.values.size)
                        it / divisor
                    } % (1 + rule.second.values.size)) - 1
                    // NotImplementedError is an Error, not an Exception, so an unsupported rule
                    // type escapes the catch below.
                    when (rule.second.type) {
                        String::class -> (if (optionIndex == -1) bestAudioFormat.getString(rule.first) else rule.second.values[optionIndex] as String?)?.let {
                            outputFormat.setString(
                                rule.first,
                                it
                            )
                        }
                        Int::class -> (if (optionIndex == -1) bestAudioFormat.getInteger(rule.first) else rule.second.values[optionIndex] as Int?)?.let {
                            outputFormat.setInteger(
                                rule.first,
                                it
                            )
                        }
                        else -> throw NotImplementedError("AutoFallbackRule type is not implemented.")
                    }
                }
                outputFormat.setString(MediaFormat.KEY_MIME, MediaFormat.MIMETYPE_AUDIO_AAC)
                outputFormat.setInteger(MediaFormat.KEY_MAX_INPUT_SIZE, 32768)
                val encoderByType =
                    MediaCodec.createEncoderByType(MediaFormat.MIMETYPE_AUDIO_AAC)
                try {
                    encoderByType.configure(
                        outputFormat,
                        null,
                        null,
                        MediaCodec.CONFIGURE_FLAG_ENCODE
                    )
                } catch (e: Exception) {
                    // Releases the codec that failed to configure before rethrowing, so the next
                    // combination starts fresh.
                    encoderByType.release()
                    throw e
                }
                return encoderByType
            } catch (_: Exception) {
                continue@style
            }
        }
        throw IllegalStateException("AudioEncoder not supported")
    }

    val codec: MediaCodec

    init {
        codec = createEncoder(format)
    }
}
