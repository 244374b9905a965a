/*
 * Reads items[index], which throws when the index is out of range, and always returns null.
 */
package profile

class ListItemGetter(val items: List<Any?>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        items[index]
        return null
    }
}
