/*
 * Turns a list index into a key by applying keySelector to the item at that index.
 */
package app.outlet

class BannerItemKey<T>(
    private val keySelector: (T) -> Any?,
    private val items: List<T>
) : (Int) -> Any? {
    override fun invoke(it: Int): Any? {
        val item = items.get(it)

        return keySelector(item)

    }
}
