/*
 * Carries one-shot help events from click handlers to whoever collects events. It also exposes the
 * inquiry URL source for handlers that build OpenWebView.
 */
package jp.co.ixralia.fril.ui.verification

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import app.deeplink.handler.InquiryFormAdapter
import kotlinx.coroutines.channels.BufferOverflow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.asSharedFlow

/**
 * 本人確認ヘルプの画面を表すViewModel
 */
internal class VerificationHelpViewModel(
    val verificationUrlRouterRepository: InquiryFormAdapter
) : ViewModel() {

    /**
     * With one extra slot and DROP_OLDEST, tryEmit never suspends or fails. A second event before
     * collection replaces the first, and with no collector, events are dropped because nothing is
     * replayed.
     */
    val eventChannel = MutableSharedFlow<VerificationHelpEvent>(extraBufferCapacity = 1, onBufferOverflow = BufferOverflow.DROP_OLDEST)
    val events = eventChannel.asSharedFlow()

    sealed interface VerificationHelpEvent {
        data object OpenVoiceVerification : VerificationHelpEvent
        data class OpenWebView(
            val url: String,
            @StringRes val defaultTitleResId: Int = 2131953457
        ) : VerificationHelpEvent
    }
}
