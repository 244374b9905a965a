/*
 * Forwards each tapped SupportOption to onInquiryClick on the bound receiver. invoke casts that
 * receiver to VerificationController, so binding anything else throws ClassCastException.
 */
package jp.co.ixralia.fril.ui.verification

import app.items.SupportOption
import kotlin.jvm.internal.FunctionReferenceImpl

internal class VoiceMessageInquiryHandler(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<SupportOption, Any?> {
    override fun invoke(item: SupportOption) {
        (boundReceiver as VerificationController).onInquiryClick(item)
    }
}
