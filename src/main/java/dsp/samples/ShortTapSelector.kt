/*
 * Indices 0, 1, 3 and 5 return values[0], values[1], values[4] and values[5]. Index 3 reads slot
 * 4, and every other index gives 0.
 */
package dsp.samples

internal class ShortTapSelector(private val values: ShortArray) : Function1<Int, Short> {

    override fun invoke(index: Int): Short {
        val i = index
        return when (i) {
            0 -> values[0]
            1 -> values[1]
            3 -> values[4]
            5 -> values[5]
            else -> 0.toShort()
        }
    }
}
