/*
 * Maps an output index to a mixed sample. Index 0 mixes values[0] with values[4], index 1 mixes
 * values[1] with values[5], index 2 mixes those two results, and any other index gives 0.
 */
package dsp.samples

import audio.AudioMixer

internal class ShortPairCascade(private val values: ShortArray) : Function1<Int, Short> {

    override fun invoke(index: Int): Short {
        return when (index) {
            // Indices 0 to 2 need at least six entries, or reading values[4] or values[5] throws.
            0 -> (AudioMixer.SampleMixer.mixSample(
                values[0].toInt(),
                values[4].toInt(),
                0.0f
            )).toShort()

            1 -> (AudioMixer.SampleMixer.mixSample(
                values[1].toInt(),
                values[5].toInt(),
                0.0f
            )).toShort()

            // Each inner mix is cut to Short before the outer mix, so it matches the values that
            // indices 0 and 1 return.
            2 -> (AudioMixer.SampleMixer.mixSample(
                (AudioMixer.SampleMixer.mixSample(values[0].toInt(), values[4].toInt(), 0.0f))
                        .toShort().toInt(),
                (AudioMixer.SampleMixer.mixSample(values[1].toInt(), values[5].toInt(), 0.0f))
                        .toShort().toInt(),
                0.0f
            )).toShort()

            else -> 0.toShort()
        }
    }
}
