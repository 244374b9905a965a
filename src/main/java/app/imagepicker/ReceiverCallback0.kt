/*
 * Acts as a no-argument callback that forwards each call to the back-press handler held as its
 * receiver.
 */
package app.imagepicker

import kotlin.jvm.internal.FunctionReferenceImpl

class ReceiverCallback0(
    arity: Int,
    receiver: Any?,
    ownerClass: Class<*>,
    callbackName: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, ownerClass, callbackName, signature, flags),
    Function0<Unit> {
    /**
     * The receiver must be a BackPressedCallback, or the cast throws.
     */
    override fun invoke() {
        (receiver as ListingEditFragment.BackPressedCallback).onBackPressed()
    }
}
