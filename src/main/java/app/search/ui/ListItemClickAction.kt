/*
 * When invoked, passes items[index] to onSelect, looking the element up at call time.
 */
package app.search.ui

class ListItemClickAction(
    private val onSelect: (Any?) -> Unit,
    private val items: ArrayList<Any?>,
    private val index: Int
) : () -> Unit {
    override fun invoke() {
        onSelect(items[index])
    }
}
