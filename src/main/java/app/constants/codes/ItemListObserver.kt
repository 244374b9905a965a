/*
 * Collects like-count updates from the view model's use-case flow and patches the matching item in
 * the first tab state that holds it, then passes the new list to replaceItems for that tab.
 * observe suspends for as long as the flow keeps emitting.
 */
package app.constants.codes

import app.valdazo.ui.ValdaZoTabType
import kotlinx.coroutines.flow.FlowCollector
import sell.PostLikeItem

class ItemListObserver(private val viewModel: SellItemListViewModel) {
    suspend fun observe() {
        viewModel.useCasePostLikeItems.flow().collect(ItemListCollector(viewModel))
    }

    class ItemListCollector<T>(private val viewModel: SellItemListViewModel) : FlowCollector<T> {
        override suspend fun emit(value: T) {
            // Each emitted value is cast to PostLikeItem.
            val state = value as PostLikeItem
            viewModel.tabStates.forEachIndexed { index, sellItems ->
                val itemIndex = SellItemListViewModel.indexOfItem(sellItems, state.itemId)
                if (itemIndex >= 0) {
                    val newItems = sellItems.items.toMutableList().apply {
                        this[itemIndex] =
                            this[itemIndex].copy(likeCount = state.newLikeCount)
                    }
                    viewModel.replaceItems(ValdaZoTabType.fromIndex(index), newItems)
                    // Stops after the first tab that contains the item, so later tabs with the
                    // same id keep their old like count.
                    return
                }
            }
        }
    }
}
