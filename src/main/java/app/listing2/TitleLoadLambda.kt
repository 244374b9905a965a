package app.listing2

import logging.Logger
import app.messaging.UiString
import app.sell.listing.ShippingInfoState

internal class TitleLoadLambda(
    private val viewModel: ListingViewModel,
    private val position: Int,
    private val titleState: ShippingInfoState,
) {
    suspend operator fun invoke() {
        viewModel.deliveryMethodRepository.getDeliveryMethod(position)
            .onSuccess { criteria ->
                titleState.shippingMethodName.value = criteria.keyword.orEmpty()
            }
            .onFailure { e ->
                Logger.error(e)
                // On failure the name is left unchanged; the error is logged and the user is sent
                // a message.
                viewModel.eventChannel.t(ListingEvent.ShowMessage(UiString.StringRes(2131952449)))
            }
    }
}
