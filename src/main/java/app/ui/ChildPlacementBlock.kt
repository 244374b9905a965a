package app.ui

import androidx.compose.ui.layout.Placeable
import androidx.compose.ui.unit.IntOffset

class ChildPlacementBlock(
    val children: ArrayList<Placeable>,
    val childOffsets: LongArray
) : (Placeable.PlacementScope) -> Unit {
    override fun invoke(layoutScope: Placeable.PlacementScope) {
        val count = children.size
        for (i in 0 until count) {
            // The first child stays at the origin; the others unpack x and y from the stored offset
            val offset = if (i == 0) {
                IntOffset.Zero
            } else {
                IntOffset(
                    (childOffsets[i] shr 32).toInt(),
                    (childOffsets[i] and 0xffffffffL).toInt()
                )
            }
            with(layoutScope) { children[i].place(offset) }
        }
    }
}
