/*
 * Returns values[index] for indices 1 to 5 and 0 for every other index, including 0.
 */
package dsp.samples

internal class ShortRangeSelector(private val values: ShortArray) : Function1<Int, Short> {

    override fun invoke(index: Int): Short {
        val i = index
        if (!(i == 1 || i == 2 || i == 3 || i == 4 || i == 5)) return 0.toShort()
        return values[index]
    }
}
