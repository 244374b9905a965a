/*
 * Returns the size's name, which may be null.
 */
package app.search.ui

class ItemNameSelector2 : Function1<ItemSize, String?> {
    override fun invoke(size: ItemSize): String? {
        return size.name
    }
}
