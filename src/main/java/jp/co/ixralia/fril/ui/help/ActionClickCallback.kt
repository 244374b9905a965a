/*
 * Wraps a handler and an action item so that calling the wrapper passes that item's action to the
 * handler.
 */
package jp.co.ixralia.fril.ui.help

class ActionClickCallback(
    val onAction: (Action) -> Unit,
    val item: HelpEntry.ActionItem
) : () -> Unit {
    override fun invoke() = onAction(item.action)
}
