package app.imagepicker

import G1.K_2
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
    Function1<K_2, Unit> {
    /**
     * Forwards the price to the bound ListingViewModel without changing it.
     */
    override fun invoke(p1: K_2) {
        (this.receiver as ListingViewModel).onPriceChanged(p1)
    }
}
