/*
 * Binds one row's index and payload to the shared toggle handler, forwarding only the new checked
 * value that ItemRow reports.
 */
package app.feed4

import app.itemlist.ui.FollowedUsersModel

internal class ItemToggleCallback(
    private val onToggle: IndexedConditionToggleAdapter,
    private val index: Int,
    private val item: FollowedUsersModel.ItemDetailOrderScreenState.ItemDetailOrderPayload,
) : (Boolean) -> Unit {
    override fun invoke(checked: Boolean) {
        onToggle(index, item, checked)
    }
}
