/*
 * Drives the phone-number verification step of registration, by SMS or by voice call. The route,
 * kept in saved state, decides which code request sendVerificationCode makes and which screen
 * trackPageView logs, while stateHolder carries the registration information and the phone field
 * typed so far. Screen events go out through the events channel, filled by
 * SendVerificationCodeLambda after a code request and by the SMS retriever while it listens.
 * Construction needs "user_registration_information" in saved state.
 */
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
import analytics.Analytics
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
import androidx.lifecycle.lifecycleScope
import android.content.Context
import kotlinx.coroutines.flow.callbackFlow
import kotlinx.coroutines.launch
import registration.SmsRetrieverSetup

internal class UserRegistrationVerificationViewModel(
    internal val karteTracker: Tracker,
    internal val ga4Tracker: Analytics,
    private val eventTracker: PlaybackEventListener,
    internal val verificationUrlRouterRepository: InquiryFormAdapter,
    internal val registrationRequestRepository: RegistrationUseCase,
    internal val snsVerificationRepository: AuthUtils,
    val registrationRouteRepository: RoutePreferenceUpdater,
    private val userRegistry: UserRegistry,
    private val rakumaRatTracker: SearchResultListener,
    savedStateHandle: SavedStateHandle
) : ViewModel(),
    LifecycleAwareObserver {

    /**
     * Backed by savedStateHandle under "route", starting as SMS when no value is stored.
     */
    var route: AuthRoute by savedStateHandle.savedStateProperty("route", AuthRoute.SMS)

    /**
     * A missing or null entry throws IllegalArgumentException, so the view model cannot exist
     * without the information from the previous step.
     */
    val stateHolder = PhoneNumberUiState(
        (savedStateHandle["user_registration_information"]
                as UserRegistrationInformation?)
            ?: throw IllegalArgumentException("Required value was null.")
    )

    /** The code check under way on the SMS PIN screen; leaving that screen cancels it. */
    var verificationJob: Job? = null

    /**
     * Producers send with trySend, so neither the code request nor the retriever waits on the
     * screen.
     */
    val events = createDropOldestFlow<UserRegistrationVerificationScreenEvent>()

    /**
     * Both requests send the openId from stateHolder with the number given here; since
     * trackPageView's when shows the route has exactly four values, the else covers SMS_PIN and
     * VOICE_PIN, so calling this on a PIN screen throws UnsupportedOperationException.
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

    fun updatePhoneNumber(phoneNumber: TextFieldValue) {
        // Any earlier error is cleared on each edit; the TextFieldValue keeps cursor and selection
        // for the field, while only its text goes into the information.
        stateHolder.errorMessage = null
        stateHolder.phoneNumber = phoneNumber

        stateHolder.information =
            stateHolder.information.copy(phoneNumber = phoneNumber.text)
    }

    internal fun trackPageView() {
        // There is no else branch: the when names every route, so a new route value would stop
        // this from compiling until it is mapped to a screen event.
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
     * Listens for the code SMS: each consent prompt the SMS retriever offers is started through
     * the screen (StartIntent), and the code read from the consented SMS fills the PIN fields. The
     * listening ends with the screen's lifecycle.
     */
    fun startSmsRetriever(context: Context, lifecycleOwner: LifecycleOwner) {
        // Collection runs in the owner's lifecycleScope and stops when that scope is cancelled;
        // the retriever gets the application context rather than the given one.
        lifecycleOwner.lifecycleScope.launch {
            callbackFlow { SmsRetrieverSetup(context.applicationContext).setup(this) }
                .collect { events.trySend(UserRegistrationVerificationScreenEvent.StartIntent(it)) }
        }
    }

    /**
     * Hands the lifecycle callback to LifecycleDispatcher with this view model and the owner; the
     * overload below logs the screen for the current route.
     */
    override fun onResume(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnResume(this, owner)

    override fun onResume() {
        trackPageView()
    }
}
