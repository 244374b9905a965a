package jp.co.ixralia.fril.ui.auth

import android.content.Intent
import app.messaging.UiString
import app.auth2.UserRegistrationInformation
import app.auth.ui.AuthRoute

/**
 * Events the verification screen emits; StartIntent and RequestPinCode are handled by
 * ObserveEventsEffect, the rest reach the activity.
 */
sealed interface UserRegistrationVerificationScreenEvent {

    /**
     * Request for starting a [intent].
     */
    class StartIntent(val intent: Intent) : UserRegistrationVerificationScreenEvent

    /**
     * Close a soft keyboard.
     */
    data object CloseKeyboard : UserRegistrationVerificationScreenEvent

    /**
     * Request to show an [information].
     */
    class ShowInformation(val information: UserRegistrationInformation) : UserRegistrationVerificationScreenEvent

    /**
     * Request to open a [url].
     */
    class OpenUrl(val title: UiString.StringRes, val url: String) : UserRegistrationVerificationScreenEvent

    /**
     * Request to retain a [retainUri].
     */
    class RetainUri(val retainUri: String) : UserRegistrationVerificationScreenEvent

    /**
     * Request for requesting pin code.
     */
    class RequestPinCode(val pinType: AuthRoute) : UserRegistrationVerificationScreenEvent
}
