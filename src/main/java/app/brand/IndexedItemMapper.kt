/*
 * Maps an index to action's result for that entry; the entry must be a Brands.Brand, or the cast
 * throws.
 */
package app.brand

import jp.co.ixralia.fril.model.item.Brands

class IndexedItemMapper(
    private val action: BrandItemKeyFunction,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = action(items[index] as Brands.Brand)
}
