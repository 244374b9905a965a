package jp.co.ixralia.fril.ui.auth

import app.auth2.MfaRequirement
import app.auth2.RakutenMemberInfo
import app.messaging.UiString

/**
 * One-shot navigation requests emitted on the view model's event channel; Finish and Dismiss carry
 * no data.
 */
sealed interface AuthEvent {
    class ShowMfa(val mfaRequirement: MfaRequirement) : AuthEvent
    class ShowWebView(val title: UiString.StringRes, val url: String) : AuthEvent
    class ShowRakutenMember(val rakutenMemberInfo: RakutenMemberInfo) : AuthEvent
    class ShowRetainUri(val retainUri: String) : AuthEvent
    /** Asks the screen to start the sign-in, which returns to the screen through onNewIntent. */
    object StartSignIn : AuthEvent
    object Finish : AuthEvent
    object Dismiss : AuthEvent
}
