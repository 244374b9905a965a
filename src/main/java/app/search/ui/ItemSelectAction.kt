/*
 * Turns a checkbox's Boolean into onSelect with the item at the captured index.
 */
package app.search.ui

internal class ItemSelectAction(
    private val index: Int,
    private val items: List<Any>,
    private val onSelect: (Any, Boolean) -> Unit,
) : (Boolean) -> Unit {
    override fun invoke(selected: Boolean) {
        onSelect(items[index], selected)
    }
}
