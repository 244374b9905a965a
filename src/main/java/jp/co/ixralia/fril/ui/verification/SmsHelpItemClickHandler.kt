/*
 * Maps a tapped SupportOption on the SMS code screen to a help event. The object is bound to a
 * SmsVerificationCodeActivity, and invoke emits straight into that activity's view model event
 * channel; it does not call the referenced dispatchHelpClick.
 */
package jp.co.ixralia.fril.ui.verification

import app.items.SupportOption
import kotlin.jvm.internal.FunctionReferenceImpl

internal class SmsHelpItemClickHandler(
    arity: Int,
    receiver: Any,
    owner: Class<*>,
    name: String,
    signature: String,
    flags: Int
) : FunctionReferenceImpl(arity, receiver, owner, name, signature, flags),
    Function1<SupportOption, Any?> {
    override fun invoke(item: SupportOption) {
        // The bound receiver must be a SmsVerificationCodeActivity, or this cast throws
        // ClassCastException.
        val activity = boundReceiver as SmsVerificationCodeActivity
        when (item) {
            SupportOption.VOICE_VERIFICATION -> {
                activity.viewModel.eventChannel.tryEmit(
                    VerificationHelpViewModel.VerificationHelpEvent.OpenVoiceVerification
                )
            }
            SupportOption.INQUIRY -> {
                val viewModel = activity.viewModel
                viewModel.eventChannel.tryEmit(
                    VerificationHelpViewModel.VerificationHelpEvent.OpenWebView(
                        viewModel.verificationUrlRouterRepository.inquiryUrl()
                    )
                )
            }
            else -> {
                // Only VOICE_VERIFICATION and INQUIRY are handled, so any other option passed in
                // throws here.
                throw IllegalArgumentException("Unknown item: $item")
            }
        }
    }
}
