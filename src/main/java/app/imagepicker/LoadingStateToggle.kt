/*
 * Handles a Boolean for the title field of the bound ListingViewModel; false has no effect at all.
 */
package app.imagepicker

import analytics.ClickEvent
import app.listing2.ListingViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class LoadingStateToggle(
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

        // On true, the title fill-in is tracked in both trackers, and nameState receives a copy of
        // currentName made with false as its first constructor argument.
        if (p1) {
            viewModel.googleAnalyticsTracker.onItem(ClickEvent.UpdateExhibitFillInTitle)
            viewModel.karteTracker.trackFillInTitle()

            val textFieldsState = viewModel.uiState.textFieldsState
            textFieldsState.nameState.value =
                textFieldsState.currentName.copy(false)
        }
    }
}
