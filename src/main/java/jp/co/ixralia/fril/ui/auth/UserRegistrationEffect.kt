/*
 * One-shot effects for the registration UI: opening a titled URL, showing a message, or showing
 * registration information.
 */
package jp.co.ixralia.fril.ui.auth

import app.messaging.UiString
import app.auth2.UserRegistrationInformation

internal sealed interface UserRegistrationEffect {

    class OpenUrl(val title: UiString.StringRes, val url: String) : UserRegistrationEffect

    class ShowMessage(val message: UiString) : UserRegistrationEffect

    class ShowInformation(val information: UserRegistrationInformation) : UserRegistrationEffect
}
