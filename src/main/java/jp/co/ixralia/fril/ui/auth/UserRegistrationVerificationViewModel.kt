package jp.co.ixralia.fril.ui.auth

import androidx.compose.ui.text.input.TextFieldValue
import user.UserRegistry
import kotlinx.coroutines.Job
import analytics.SearchResultListener
import analytics.Tracker
import analytics.UserRegistrationSmsVerificationInputCodeScreen
import analytics.UserRegistrationSmsVerificationScreen
import analytics.UserRegistrationVoiceVerificationInputCodeScreen
import analytics.UserRegistrationVoiceVerificationScreen
import analytics.ViewActions
import app.auth.ui.AuthRoute
import app.auth.ui.PhoneNumberUiState
import app.auth2.UserRegistrationInformation
import app.common2.LifecycleAwareObserver
import app.common2.createDropOldestFlow
import app.common2.savedStateProperty
import app.deeplink.handler.InquiryFormAdapter
import app.playback.PlaybackEventListener
import registration.AuthUtils
import registration.RegistrationUseCase
import registration.RoutePreferenceUpdater
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel

internal class UserRegistrationVerificationViewModel(
    private val karteTracker: Tracker,
    private val ga4Tracker: ViewActions,
    private val eventTracker: PlaybackEventListener,
    private val verificationUrlRouterRepository: InquiryFormAdapter,
    private val registrationRequestRepository: RegistrationUseCase,
    private val snsVerificationRepository: AuthUtils,
    val registrationRouteRepository: RoutePreferenceUpdater,
    private val userRegistry: UserRegistry,
    private val rakumaRatTracker: SearchResultListener,
    savedStateHandle: SavedStateHandle
) : ViewModel(),
    LifecycleAwareObserver {

    /**
     * Defaults to SMS when the saved state has no route, so a fresh screen starts on the SMS path.
     */
    val route: AuthRoute by savedStateHandle.savedStateProperty("route", AuthRoute.SMS)

    /**
     * Registration information must be passed in saved state; construction fails with
     * IllegalArgumentException when it is absent.
     */
    val stateHolder = PhoneNumberUiState(
        (savedStateHandle["user_registration_information"]
                as UserRegistrationInformation?)
            ?: throw IllegalArgumentException("Required value was null.")
    )

    private lateinit var verificationJob: Job

    val events = createDropOldestFlow<UserRegistrationVerificationScreenEvent>()

    /**
     * Only SMS and VOICE_MESSAGE send a code; calling this on a PIN-entry route throws
     * UnsupportedOperationException.
     */
    suspend fun sendVerificationCode(phoneNumber: String) =
        when (route) {
            AuthRoute.SMS -> {
                registrationRequestRepository.requestSmsCode(
                    stateHolder.information.openId,
                    phoneNumber
                )
            }
            AuthRoute.VOICE_MESSAGE -> {
                registrationRequestRepository.requestVoiceCode(
                    stateHolder.information.openId,
                    phoneNumber
                )
            }
            else -> throw UnsupportedOperationException("unsupported verification type.")
        }

    /**
     * Clears any previous error first, so editing the number hides a stale message before the new
     * value is stored.
     */
    fun updatePhoneNumber(phoneNumber: TextFieldValue) {
        stateHolder.errorMessage = null
        stateHolder.phoneNumber = phoneNumber

        // Keeps the registration information in step with the typed number, so later steps read
        // the latest text.
        stateHolder.information =
            stateHolder.information.copy(phoneNumber = phoneNumber.text)
    }

    private fun trackPageView() {
        // Covers all four routes, so each screen reports its own page-view event.
        val trackValue = when (route) {
            AuthRoute.SMS -> {
                UserRegistrationSmsVerificationScreen.event
            }
            AuthRoute.VOICE_MESSAGE -> {
                UserRegistrationVoiceVerificationScreen.event
            }
            AuthRoute.SMS_PIN -> {
                UserRegistrationSmsVerificationInputCodeScreen.event
            }
            AuthRoute.VOICE_PIN -> {
                UserRegistrationVoiceVerificationInputCodeScreen.event
            }
        }
        ga4Tracker.showScreen(trackValue)
    }

    /**
     * Reports the page view on every resume, including returns from the background, not just the
     * first display.
     */
    override fun onResume(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnResume(this, owner)

    override fun onResume() {
        trackPageView()
    }
}
