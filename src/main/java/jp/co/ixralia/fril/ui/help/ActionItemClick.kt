/*
 * Wraps an action row as a click callback passing its action.
 */
package jp.co.ixralia.fril.ui.help

class ActionItemClick(
    private val onAction: (Action) -> Unit,
    private val item: HelpEntry.ActionItem
) : () -> Unit {
    override fun invoke() {
        onAction(item.action)
    }
}
