/*
 * Looks up the Size at an index; NullKeyFunction then returns null for every Size.
 */
package app.sizegroup

import app.itemdetail.Size

class SizeItemKeyFunction(
    private val nullKeyFunction: NullKeyFunction,
    private val sizes: List<Size>,
) : (Int) -> Size? {
    override fun invoke(index: Int) = nullKeyFunction(sizes[index])
}
