/*
 * User actions the list reports: clicking an item, or pressing retry.
 */
package app.ui.compose

import app.itemdetail.ItemId

sealed interface ListAction {
    data class ItemClick(val itemId: ItemId) : ListAction

    data object RetryButtonClick : ListAction
}
