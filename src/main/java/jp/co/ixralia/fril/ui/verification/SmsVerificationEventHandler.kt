/*
 * Turns a support option chosen on the SMS verification screen into a view model event. HELP opens
 * a page under the server environment's web base URL, VOICE_VERIFICATION starts voice
 * verification, and any other option throws IllegalArgumentException.
 */
package jp.co.ixralia.fril.ui.verification

import app.items.SupportOption

internal class SmsVerificationEventHandler(private val receiver: SmsVerificationActivity) :
    Function1<SupportOption, Unit> {
    override fun invoke(item: SupportOption) {
        with(receiver) {
            when (item) {
                SupportOption.HELP -> {
                    // Read at tap time, so the page follows the currently selected server
                    // environment.
                    val url =
                        "${viewModel.serverEnvRepository.getServerEnv().hostEnv.webBaseUrl}/v3ap/"
                    viewModel.events.tryEmit(SmsVerificationViewModel.SmsVerificationEvent.OpenWebPage(url))
                }
                SupportOption.VOICE_VERIFICATION -> {
                    viewModel.events.tryEmit(SmsVerificationViewModel.SmsVerificationEvent.StartVoiceVerification)
                }
                else -> throw IllegalArgumentException("Unknown item: $item")
            }
        }
    }
}
