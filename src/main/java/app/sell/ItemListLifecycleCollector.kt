/*
 * Applies item edit events to the seller's tabbed listing while the lifecycle of the first
 * activity is at least minState, and reads the view model from the second activity afresh for each
 * event. An edit reloads the first tab holding the item. A delete or comment-count change patches
 * that tab through replaceItems. A closed transaction reloads every tab.
 */
package app.sell

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import app.constants.codes.SellItemListViewModel
import app.itemdetail.ItemId
import app.valdazo.ui.ValdaZoTabType as ListingTab
import kotlinx.coroutines.flow.Flow
import jp.co.ixralia.fril.ui.itemlist.SellItemListActivity

/**
 * 商品の編集イベントを、指定したライフサイクル状態の間だけ購読し、
 * 出品一覧の各タブへ反映するコレクタ。
 */
internal suspend fun ItemListLifecycleCollector(
    activity: SellItemListActivity,
    minState: Lifecycle.State,
    flow: Flow<editevents.EditEvent>,
    activity2: SellItemListActivity,
) {
    activity.lifecycle.repeatOnLifecycle(minState) {
        flow.collect { event ->
            val viewModel = activity2.viewModel
            when (event) {
                is editevents.EditEvent.EditItem -> {
                    val id = event.itemId
                    var index = 0
                    // index tracks the page's position for fromIndex, so a match in the third page
                    // gives index 2.
                    for (page in viewModel.tabStates) {
                        val i = SellItemListViewModel.indexOfItem(page, ItemId(id))
                        // Only a non-negative position counts as a match, and break stops at the
                        // first page holding the item, so later tabs are not reloaded.
                        if (0 <= i) {
                            val next = ListingTab.fromIndex(index)
                            viewModel.selectedTab = next
                            viewModel.fetchItems(next, true)
                            break
                        }
                        index++
                    }
                }
                is editevents.EditEvent.DeleteItem -> {
                    val id = event.itemId
                    var index = 0
                    for (page in viewModel.tabStates) {
                        // A match removes the item from a copy of the page's items, and
                        // return@collect then ends this event, so only the first matching tab
                        // changes.
                        SellItemListViewModel.indexOfItem(page, ItemId(id))
                            .takeIf { 0 <= it }
                            ?.let { i ->
                                viewModel.replaceItems(
                                    ListingTab.fromIndex(index),
                                    page.items.toMutableList()
                                        .apply { removeAt(i) }
                                )
                                return@collect
                            }
                        index++
                    }
                }
                is editevents.EditEvent.CommentCountChanged -> {
                    val id = event.itemId
                    var index = 0
                    for (page in viewModel.tabStates) {
                        // This is the same scan as for deletion, but the item at the found
                        // position is replaced by a copy carrying the event's comment count.
                        SellItemListViewModel.indexOfItem(page, ItemId(id))
                            .takeIf { 0 <= it }
                            ?.let { i ->
                                viewModel.replaceItems(
                                    ListingTab.fromIndex(index),
                                    page.items.toMutableList()
                                        .apply { set(i, get(i).copy(commentCount = event.commentCount)) }
                                )
                                return@collect
                            }
                        index++
                    }
                }
                is editevents.EditEvent.TransactionClosed -> {
                    // Each tab is selected and force-reloaded in entry order, so selectedTab ends
                    // on the last entry.
                    ListingTab.entries.forEach {
                        viewModel.selectedTab = it
                        viewModel.fetchItems(it, true)
                    }
                }
                else -> Unit
            }
        }
    }
}
