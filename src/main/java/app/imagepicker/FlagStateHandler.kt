/*
 * Reacts to a Boolean for the price field of the bound ListingViewModel. Tracking happens only on
 * true, while the price state and visibilityState are updated on every call.
 */
package app.imagepicker

import analytics.ClickEvent
import app.listing2.ListingViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class FlagStateHandler(
    arity: Int,
    boundReceiver: Any?,
    owner: Class<*>?,
    name: String?,
    signature: String?,
    flags: Int
) :
    FunctionReferenceImpl(
        arity,
        boundReceiver,
        owner,
        name,
        signature,
        flags
    ),
    Function1<Boolean, Unit> {

    override fun invoke(p1: Boolean) {
        var viewModel: ListingViewModel = this.receiver as ListingViewModel

        // Only true reports a price fill-in, to both the Google Analytics tracker and the Karte
        // tracker.
        if (p1) {
            viewModel.googleAnalyticsTracker.onItem(ClickEvent.UpdateExhibitFillInPrice)
            viewModel.karteTracker.trackFillInPrice()
        }
        // This runs for false as well: priceState receives a copy of currentPrice made with false
        // as its first constructor argument, and the flag then goes unchanged, after null, to
        // visibilityState's j.
        val priceInputState = viewModel.uiState.priceInputState
        priceInputState.priceState.value =
            priceInputState.currentPrice.copy(false)
        var visibilityState = viewModel.visibilityState
        visibilityState.j(null, p1)
    }
}
