package jp.co.ixralia.fril.ui.verification

import androidx.lifecycle.ViewModel
import app.host.config.ServerEnvHeaderProvider
import kotlinx.coroutines.flow.MutableSharedFlow

/**
 * The SMS verification screen's events: the help list's choices become events that the activity
 * collects while started.
 */
class SmsVerificationViewModel(
    val serverEnvRepository: ServerEnvHeaderProvider,
) : ViewModel() {
    val events = MutableSharedFlow<SmsVerificationEvent>(extraBufferCapacity = 1)

    sealed interface SmsVerificationEvent {
        data class OpenWebPage(val url: String) : SmsVerificationEvent
        data object StartVoiceVerification : SmsVerificationEvent
    }
}
