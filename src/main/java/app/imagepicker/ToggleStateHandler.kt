/*
 * Handles a Boolean for the description field of the bound ListingViewModel, in the same way
 * LoadingStateToggle handles the title.
 */
package app.imagepicker

import analytics.ClickEvent
import app.listing2.ListingViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class ToggleStateHandler(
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
        // Only true has an effect. The description fill-in is tracked in both trackers, and
        // descriptionState receives a copy of currentDescription made with false as its first
        // constructor argument.
        if (p1) {
            viewModel.googleAnalyticsTracker.onItem(ClickEvent.UpdateExhibitFillInDescription)
            viewModel.karteTracker.trackFillInDescription()
            val textFieldsState = viewModel.uiState.textFieldsState
            textFieldsState.descriptionState.value =
                textFieldsState.currentDescription.copy(false)
        }
    }
}
