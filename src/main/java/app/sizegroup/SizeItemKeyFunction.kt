package app.sizegroup

import app.itemdetail.Size2

class SizeItemKeyFunction(
    private val nullKeyFunction: NullKeyFunction,
    private val sizes: List<Size2>,
) : (Int) -> Size2? {
    /**
     * Looks up the size at this index; an index outside sizes throws.
     */
    override fun invoke(index: Int) = nullKeyFunction(sizes[index])
}
