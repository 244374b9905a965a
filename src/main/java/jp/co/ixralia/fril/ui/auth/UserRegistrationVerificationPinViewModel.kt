/*
 * A view model for the PIN entry step of registration, where the code is sent by SMS or by voice
 * message. The verificationType string picks which analytics events fire on resume and on FAQ
 * clicks. At construction it builds a RegistrationRequestService from injected parts and reads the
 * mail delivery setting from remote config. It exposes LiveData for loading, sending, intents,
 * errors, completion and FAQ navigation. The callback objects receive the view model itself, and
 * the disposables it holds are released in onCleared.
 */
package jp.co.ixralia.fril.ui.auth

import android.app.Application
import android.content.Intent
import androidx.lifecycle.AndroidViewModel
import ar.LifecycleObserver
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import gt.GA4Tracker
import gt.GoogleAnalyticsAction
import gt.GoogleAnalyticsEvent
import gt.GoogleAnalyticsTracker
import gt.KarteTracker
import gt.SmsVerificationFaqClick
import gt.SmsVerificationPinScreen
import gt.VoiceMessageVerificationFaqClick
import gt.VoiceMessageVerificationPinScreen
import `is`.EventTracker
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.model.remoteconfig.RemoteConfigKey
import jp.co.ixralia.fril.model.remoteconfig.SignUpMailDeliverySetting
import av.RemoteConfigRepository
import cv.VerificationUrlRouterRepository
import user.UserRegistry
import pt.FrilGuestService
import pv.RegistrationRequestService
import qv.EventLiveData
import qv.StateLiveData
import sv.FaqNavigation
import sv.ResendCallbacks
import sv.SmsCallbacks
import sv.VoiceMessageCallbacks
import registration.InstallationIdRepository
import tt.MessageAuthenticationRepository
import tt.RegistrationRouteRepository
import ur.RouteRepository
import ur.UserRegistrationInformation
import uv.VerificationErrorType
import vp.DisposableHolder

/**
 * verificationType and information come per instance from Factory.create, and the rest are
 * injected.
 */
class UserRegistrationVerificationPinViewModel @AssistedInject constructor(
    application: Application,
    @Assisted private val verificationType: String,
    @Assisted private val information: UserRegistrationInformation,
    frilGuestService: FrilGuestService,
    private val userRegistry: UserRegistry,
    private val eventTracker: EventTracker,
    private val karteTracker: KarteTracker,
    private val googleAnalyticsTracker: GoogleAnalyticsTracker,
    private val ga4Tracker: GA4Tracker,
    messageAuthenticationRepository: MessageAuthenticationRepository,
    registrationRouteRepository: RegistrationRouteRepository,
    remoteConfigRepository: RemoteConfigRepository,
    installationIdRepository: InstallationIdRepository,
    private val verificationUrlRouterRepository: VerificationUrlRouterRepository
) : AndroidViewModel(application), LifecycleObserver {

    /**
     * Each view model builds its own service from the guest service, user registry, message
     * authentication and installation id sources.
     */
    private val registrationRequestService: RegistrationRequestService = RegistrationRequestService.Default(
        frilGuestService,
        userRegistry,
        messageAuthenticationRepository,
        installationIdRepository
    )

    /**
     * Held only as the RouteRepository interface type.
     */
    private val registrationRouteRepository: RouteRepository = registrationRouteRepository

    /**
     * Collects disposables so that onCleared can release them all at once.
     */
    private val disposables = DisposableHolder()

    /**
     * Read once while the view model is built, so this instance keeps that value for its whole
     * life.
     */
    private val signUpMailDeliverySetting: SignUpMailDeliverySetting =
        remoteConfigRepository.getOrDefault(
            RemoteConfigKey.SIGN_UP_MAIL_DELIVERY_SETTING_20210331
        )

    /**
     * Starts as null, meaning no code has been stored yet.
     */
    private var verificationCode: String? = null

    // region Event
    val isLoading = StateLiveData(false)
    val isSending = StateLiveData(false, 0)
    val intentEvents = EventLiveData<Intent>()
    val informationEvents = EventLiveData<UserRegistrationInformation>()
    val errorEvents = EventLiveData<Throwable>()
    val verificationErrors = EventLiveData<Throwable>()
    val completedEvents = EventLiveData<Unit>()
    val faqEvents = EventLiveData<FaqNavigation>()
    // endregion

    // region Callback
    val voiceMessageCallbacks: VoiceMessageCallbacks = VoiceMessageCallbacks(this)
    /**
     * Kotlin runs property initializers in declaration order, so these callbacks are built after
     * every LiveData above. The instance they receive already has those fields set.
     */
    val smsCallbacks: SmsCallbacks = SmsCallbacks(this)
    val resendCallbacks: ResendCallbacks = ResendCallbacks(this)
    // endregion

    override fun onCleared() {
        // Runs once when the view model is cleared and releases everything added to disposables.
        disposables.dispose()
    }

    override fun onResume() {
        // Only "sms" and "voice_message" match. Because the when has no else branch, any other
        // value tracks nothing.
        when (verificationType) {
            "sms" -> {
                ga4Tracker.track(SmsVerificationPinScreen)

                googleAnalyticsTracker.track(GoogleAnalyticsEvent.SmsVerificationPin)
            }
            "voice_message" -> {
                ga4Tracker.track(VoiceMessageVerificationPinScreen)

                googleAnalyticsTracker.track(GoogleAnalyticsEvent.VoiceMessageVerificationPin)
            }
        }
    }

    /**
     * Tracking depends on verificationType as in onResume, but the FAQ navigation is posted for
     * every type.
     */
    fun trackFaqClicked(item: VerificationErrorType) {
        when (verificationType) {
            "sms" -> {
                ga4Tracker.trackEvent(SmsVerificationFaqClick)

                googleAnalyticsTracker.trackEvent(GoogleAnalyticsAction.SmsVerificationFaqClick)
            }
            "voice_message" -> {
                ga4Tracker.trackEvent(VoiceMessageVerificationFaqClick)

                googleAnalyticsTracker.trackEvent(GoogleAnalyticsAction.VoiceMessageVerificationFaqClick)
            }
        }

        // The title resource is the same for both verification types, and the URL comes from
        // verificationUrlRouterRepository.
        val faq = FaqNavigation(
            titleId = R.string.voice_message_verification_faqs_title,
            url = verificationUrlRouterRepository.verificationUrl()
        )
        // Posted as a one-time event, so an observer receives this navigation once.
        faqEvents.post(faq)
    }


    /**
     * Supplies the two per-instance values that injection cannot provide.
     */
    @AssistedFactory
    interface Factory {

        fun create(
            verificationType: String,
            information: UserRegistrationInformation
        ): UserRegistrationVerificationPinViewModel
    }
}
