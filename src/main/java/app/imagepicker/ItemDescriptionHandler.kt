/*
 * Applies description text typed into the listing form to the textFieldsState of the bound
 * ListingViewModel.
 */
package app.imagepicker

import app.listing2.ListingViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class ItemDescriptionHandler(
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
    Function1<String, Unit> {
    override fun invoke(p1: String) {
        var viewModel: ListingViewModel = (this.receiver) as ListingViewModel
        viewModel.uiState.textFieldsState.updateDescription(p1)
        // Validation runs only for non-empty text, so clearing the field stores the empty string
        // and does not call validateDescription.
        if (p1.length > 0) viewModel.uiState.textFieldsState.validateDescription()
    }
}
