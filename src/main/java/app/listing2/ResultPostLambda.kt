/*
 * Fetches the size group for a position. On success it sends a ShowSizeGroup event with the group
 * id; a failure is only logged.
 */
package app.listing2

import logging.Logger

internal class ResultPostLambda(
    private val viewModel: ListingViewModel,
    private val position: Int,
) {
    suspend operator fun invoke() {
        viewModel.categorySizeRepository.getSizeGroup(position)
            .onSuccess { group ->
                viewModel.eventChannel.send(ListingEvent.ShowSizeGroup(group.id))
            }
            .onFailure { e ->
                Logger.error(e)
            }
    }
}
