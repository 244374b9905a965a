/*
 * Maps a list position to whatever source returns for the brand at that position; an index outside
 * items throws.
 */
package app.brand

import jp.co.ixralia.fril.model.item.Brands

class BrandIndexMapper(
    private val source: CallbackTarget,
    private val items: List<Brands.Brand>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? = source(items[index])
}
