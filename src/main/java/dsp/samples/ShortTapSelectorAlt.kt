/*
 * Uses an if-chain for the same mapping: indices 0, 1, 3 and 5 give values[0], values[1],
 * values[4] and values[5], and the rest give 0.
 */
package dsp.samples

internal class ShortTapSelectorAlt(private val values: ShortArray) : Function1<Int, Short> {

    override fun invoke(index: Int): Short {
        return if (index == 0) values[0]
        else if (index == 1) values[1]
        else if (index == 3) values[4]
        else if (index == 5) values[5]
        else 0.toShort()
    }
}
