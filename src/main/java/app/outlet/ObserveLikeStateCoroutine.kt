/*
 * Forwards each like change from a PostLikeItem flow to the view model, which updates that item's
 * like flag.
 */
package app.outlet

import kotlinx.coroutines.flow.FlowCollector
import sell.PostLikeItem

internal class LikeStateCollector(
    private val viewModel: OutletViewModel
) : FlowCollector<PostLikeItem> {
    override suspend fun emit(value: PostLikeItem) {
        viewModel.updateItemLikeState(
            isLiked = value.isLiked,
            targetItemId = value.itemId,
        )
    }
}
