/*
 * Function object that maps an index to the transformed item at that position.
 */
package app.category

class ItemMapper(
    private val transform: (Any?) -> Any?,
    private val items: List<Any?>
) : (Int) -> Any? {
    override fun invoke(index: Int): Any? {
        // An index outside items throws before transform runs.
        val item = items[index]
        return transform.invoke(item)
    }
}
