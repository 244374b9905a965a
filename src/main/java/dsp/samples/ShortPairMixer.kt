package dsp.samples

import audio.AudioMixer

/**
 * Index 0 returns values[0] mixed with values[4], index 1 returns values[1] mixed with values[5],
 * and any other index returns 0.
 */
internal class ShortPairMixer(private val values: ShortArray) : Function1<Int, Short> {

    override fun invoke(index: Int): Short {
        return when (index) {
            // Both mixing branches read up to values[5], so the array needs at least six entries.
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

            else -> 0.toShort()
        }
    }
}
