/*
 * Returns uiState of the page state at the status's ordinal; pageStates must follow SellStatus
 * order.
 */
package app.item.list

import app.itemlist.ui.SelectableItem
import mylist.model.MyListItem
import sell.SellStatus

private class TabStateLookup(private val viewModel: PagedFeedViewModel) :
    Function1<SellStatus, SelectableItem<MyListItem>> {
    override fun invoke(type: SellStatus) = viewModel.pageStates[type.ordinal].uiState
}
