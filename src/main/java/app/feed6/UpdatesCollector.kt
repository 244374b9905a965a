/*
 * Applies each PostLikeItem from the like flow to the view model, using its liked flag and
 * unwrapped item id.
 */
package app.feed6

import sell.PostLikeItem
import kotlinx.coroutines.flow.FlowCollector

class UpdatesCollector(private val viewModel: TimelineViewModel) : FlowCollector<PostLikeItem> {
    override suspend fun emit(output: PostLikeItem) {
        viewModel.updateLikeState(output.isLiked, output.itemId.value)
    }
}
