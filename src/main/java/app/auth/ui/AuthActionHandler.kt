/*
 * Turns each PhoneNumberEvent from the phone verification screen into analytics calls, changes to
 * the view model's stateHolder, one-off screen events or navigation. Sending a number or a PIN
 * code first logs an event chosen by viewModel.route, then sets isLoading and launches the network
 * work in viewModelScope. Cancel pops the back stack. Support options open a help or inquiry URL
 * or move to the voice message route. Screen events go out through trySend, which never suspends;
 * an event the channel cannot take at once is not delivered.
 */
package app.auth.ui

import analytics.RegistrationNoCodeFaqEvent
import analytics.RegistrationSmsSendEvent
import analytics.RegistrationStep3FaqReceiveNoVoiceClick
import analytics.RegistrationStep3SmsReEnterClick
import analytics.RegistrationStep3SmsRegistrationClick
import analytics.RegistrationStep3VoiceReEnterClick
import analytics.RegistrationStep3VoiceRegistrationClick
import analytics.RegistrationVoiceSendEvent
import analytics.UserRegistrationStep2FaqNoSmsClick
import analytics.UserRegistrationStep2FaqUnableToCallClick
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavHostController
import app.items.SupportOption
import app.messaging.UiString
import jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationViewModel
import jp.co.ixralia.fril.ui.auth.UserRegistrationVerificationScreenEvent
import kotlinx.coroutines.launch

internal class AuthActionHandler(
    private val viewModel: UserRegistrationVerificationViewModel,
    private val navigator: NavHostController
) : (PhoneNumberEvent) -> Unit {

    override fun invoke(action: PhoneNumberEvent) {
        // Handle action dispatching
        if (action is PhoneNumberEvent.SendClickEvent) {
            val route = viewModel.route
            val karteTracker = viewModel.karteTracker
            val ga4Tracker = viewModel.ga4Tracker

            // Only the SMS and VOICE_MESSAGE routes log a send, each to both ga4Tracker and
            // karteTracker; on other routes the send goes ahead without tracking.
            when (route) {
                AuthRoute.SMS -> {
                    ga4Tracker.trackEvent(RegistrationSmsSendEvent.REGISTRATION_SMS_SEND)
                    karteTracker.logClickRegistrationSmsSend()
                }
                AuthRoute.VOICE_MESSAGE -> {
                    ga4Tracker.trackEvent(RegistrationVoiceSendEvent.REGISTRATION_VOICE_SEND)
                    karteTracker.logClickRegistrationVoiceSend()
                }
                else -> {
                    // No tracking
                }
            }

            val stateHolder = viewModel.stateHolder
            val information = stateHolder.information
            val phoneNumber = information.phoneNumber
            // With no phone number entered, nothing happens beyond the tracking above: the
            // keyboard is not closed and no error is shown.
            if (phoneNumber != null) {
                // The keyboard is asked to close before validation, so it closes whether the
                // number passes or fails.
                viewModel.events.trySend(UserRegistrationVerificationScreenEvent.CloseKeyboard)

                val currentInformation = stateHolder.information
                val currentPhoneNumber = currentInformation.phoneNumber

                // The number must be 10 or 11 digits, start with 0 and have a non-zero second
                // digit. For example, 09012345678 passes, 0012345678 fails on its second digit and
                // 090-1234-5678 fails on the hyphens.
                if (currentPhoneNumber != null && Regex("^0[1-9][0-9]{8,9}$").matches(currentPhoneNumber)) {
                    // The old error is cleared and isLoading is set before the request is
                    // launched; LoginResultContinuation.sendCode performs the request.
                    stateHolder.errorMessage = null
                    stateHolder.isLoading = true
                    viewModel.viewModelScope.launch { LoginResultContinuation(viewModel, phoneNumber).sendCode() }
                } else {
                    // A failed format check only sets an error string resource; no request is
                    // launched and isLoading is left as it was.
                    stateHolder.errorMessage = UiString.StringRes(2131953410)
                }
            }
        } else if (action is PhoneNumberEvent.SendPinCodeClickEvent) {
            val route = viewModel.route
            val ga4Tracker = viewModel.ga4Tracker

            // PIN submission is tracked only on the SMS_PIN and VOICE_PIN routes, and only in
            // ga4Tracker.
            when (route) {
                AuthRoute.SMS_PIN -> ga4Tracker.trackEvent(RegistrationStep3SmsRegistrationClick.event)
                AuthRoute.VOICE_PIN -> ga4Tracker.trackEvent(RegistrationStep3VoiceRegistrationClick.event)
                else -> {
                    // No tracking
                }
            }

            val stateHolder = viewModel.stateHolder
            stateHolder.isLoading = true
            // The Job is stored in viewModel.verificationJob and replaces any earlier reference
            // there; SendPinCodeRequest sends the PIN with no local validation.
            viewModel.verificationJob = viewModel.viewModelScope.launch { SendPinCodeRequest(viewModel).send() }
        } else if (action is PhoneNumberEvent.CancelPhoneNumberClickEvent) {
            val route = viewModel.route
            val ga4Tracker = viewModel.ga4Tracker

            when (route) {
                AuthRoute.SMS_PIN -> ga4Tracker.trackEvent(RegistrationStep3SmsReEnterClick.event)
                AuthRoute.VOICE_PIN -> ga4Tracker.trackEvent(RegistrationStep3VoiceReEnterClick.event)
                else -> {
                    // No tracking
                }
            }

            // Re-entering the number is done by popping the back stack, after tracking on the PIN
            // routes.
            navigator.popBackStack()
        } else if (action is PhoneNumberEvent.ItemClickEvent) {
            val supportOption = action.item
            when (supportOption) {
                SupportOption.HELP -> {
                    // The help URL is built from the current server environment's webBaseUrl, so
                    // it follows whichever host environment the provider reports: a base of B
                    // gives B/v3ap/.
                    val serverEnv = viewModel.verificationUrlRouterRepository.provider.getServerEnv()
                    val baseUrl = serverEnv.hostEnv.webBaseUrl
                    val url = "$baseUrl/v3ap/"
                    viewModel.events.trySend(
                        UserRegistrationVerificationScreenEvent.OpenUrl(
                            title = UiString.StringRes(2131953457),
                            url = url
                        )
                    )
                }
                // Inquiry tracking depends on the route: SMS, SMS_PIN and VOICE_PIN each log a
                // different ga4Tracker event, and other routes log none. The URL comes from the
                // repository's inquiryUrl.
                SupportOption.INQUIRY -> {
                    val route = viewModel.route
                    val ga4Tracker = viewModel.ga4Tracker

                    when (route) {
                        AuthRoute.SMS -> ga4Tracker.trackEvent(UserRegistrationStep2FaqUnableToCallClick.USER_REGISTRATION_STEP2_FAQ_UNABLE_TO_CALL)
                        AuthRoute.SMS_PIN -> ga4Tracker.trackEvent(RegistrationNoCodeFaqEvent.REGISTRATION_NO_CODE_FAQ)
                        AuthRoute.VOICE_PIN -> ga4Tracker.trackEvent(RegistrationStep3FaqReceiveNoVoiceClick.event)
                        else -> {
                            // No tracking
                        }
                    }

                    val url = viewModel.verificationUrlRouterRepository.inquiryUrl()
                    viewModel.events.trySend(
                        UserRegistrationVerificationScreenEvent.OpenUrl(
                            title = UiString.StringRes(2131953457),
                            url = url
                        )
                    )
                }
                SupportOption.NO_PHONE_NUMBER -> {
                    // Moves to the voice message route by its string name, then logs the click.
                    navigator.navigate("VOICE_MESSAGE")
                    viewModel.ga4Tracker.trackEvent(UserRegistrationStep2FaqNoSmsClick.USER_REGISTRATION_STEP2_FAQ_NO_SMS)
                }
                else -> {
                    // Any other SupportOption value is rejected with IllegalArgumentException,
                    // which propagates out of invoke to the caller.
                    throw IllegalArgumentException("Unknown item: $supportOption")
                }
            }
        }
    }
}
