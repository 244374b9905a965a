package jp.co.ixralia.fril.ui.verification

import help.VerificationHelpItem
import kotlin.jvm.internal.FunctionReferenceImpl

internal class VoiceMessageInquiryHandler(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<VerificationHelpItem, Unit> {
    /**
     * The bound receiver must be a VerificationController. Anything else fails the cast with
     * ClassCastException.
     */
    override fun invoke(item: VerificationHelpItem) {
        (boundReceiver as VerificationController).onInquiryClick(item)
    }
}
