/*
 * Acts as a one-argument callback bound to a ListingViewModel: each call stores the given text as
 * the listing name in the UI state's text fields.
 */
package app.imagepicker

import app.listing2.ListingViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class ItemNameHandler(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>,
    callbackName: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, ownerClass, callbackName, signature, flags),
    Function1<String, Unit> {
    override fun invoke(string: String) {
        (receiver as ListingViewModel)
            .uiState
            .textFields
            .apply {
                updateName(string)

                // Empty text is still stored but is not validated.
                if (string.isNotEmpty()) validateName()
            }
    }
}
