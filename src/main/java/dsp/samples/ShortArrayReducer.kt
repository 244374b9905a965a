/*
 * Folds the whole array into one sample by mixing left to right with mixSample: the result so far
 * is mixed with each next value. The index argument is ignored.
 */
package dsp.samples

import audio.AudioMixer

internal class ShortArrayReducer(private val values: ShortArray) : Function1<Int, Short> {

    override fun invoke(index: Int): Short {
        // An empty array throws. A one-element array returns values[0], because the range 1..0 is
        // empty.
        if (values.isEmpty()) throw UnsupportedOperationException("Empty array can't be reduced.")
        var r = values[0]
        for (i in 1..values.lastIndex) {
            r = (AudioMixer.SampleMixer.mixSample(
                r.toInt(),
                values[i].toInt(),
                0.0f
            )).toShort()
        }
        return r
    }
}
