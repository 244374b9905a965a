package app.ui

import M1.n_2
import p1.d0_2

class ChildPlacementBlock(
    val children: ArrayList<d0_2>,
    val childOffsets: LongArray
) : (d0_2.a_2) -> Unit {
    override fun invoke(layoutScope: d0_2.a_2) {
        val count = children.size
        for (i in 0 until count) {
            // The first child stays at the origin; the others unpack x and y from the stored offset
            val offset = if (i == 0) {
                0L
            } else {
                n_2.a(
                    (childOffsets[i] shr 32).toInt(),
                    (childOffsets[i] and 0xffffffffL).toInt()
                )
            }
            d0_2.a_2.h(
                layoutScope,
                children[i],
                offset
            )
        }
    }
}
