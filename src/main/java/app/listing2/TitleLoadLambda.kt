/*
 * Loads the delivery method for a position into the shipping state's method name, using an empty
 * string when keyword is null. On failure it logs the error and posts a message event.
 */
package app.listing2

import logging.Logger
import app.messaging.UiString
import jp.co.ixralia.fril.ui.listing.state.ListingScreenUiStateImpl

internal class TitleLoadLambda(
    private val viewModel: ListingViewModel,
    private val position: Int,
    private val titleState: ListingScreenUiStateImpl.Shipping,
) {
    suspend operator fun invoke() {
        viewModel.deliveryMethodRepository.findById(position)
            .onSuccess { criteria ->
                titleState.shippingMethodName = criteria.keyword.orEmpty()
            }
            .onFailure { e ->
                Logger.error(e)
                // trySend does not suspend; if the channel cannot take the event at once, the
                // unchecked result means the event is simply lost.
                viewModel.eventChannel.trySend(ListingEvent.ShowMessage(UiString.StringRes(2131952449)))
            }
    }
}
