/*
 * Forwards each edited price TextFieldValue straight to onPriceChanged of the bound
 * ListingViewModel and does no checks of its own. If the receiver is not a ListingViewModel, the
 * cast throws ClassCastException.
 */
package app.imagepicker

import androidx.compose.ui.text.input.TextFieldValue
import app.listing2.ListingViewModel
import kotlin.jvm.internal.FunctionReferenceImpl

class ItemChangeHandler(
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
    Function1<TextFieldValue, Any?> {
    override fun invoke(p1: TextFieldValue) {
        (this.receiver as ListingViewModel).onPriceChanged(p1)
    }
}
