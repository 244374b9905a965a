/*
 * Drives the login screen: it holds the email and password the user types, checks that both are
 * filled in, and starts a sign-in call to the authentication service while a progress dialog is
 * shown. Results reach the UI as one-shot EventLiveData events, such as starting the main
 * activity, opening a URL or showing a message. Field edits are copied into the SavedStateHandle,
 * and the init block reads them back, so the typed values survive recreation of the view model.
 * When a login completes, onLoginCompleted refreshes the unread-notification count, records the
 * login with every tracker and then routes the user to the main screen.
 */
package jp.co.ixralia.fril.ui.auth

import analytics.EventTracker
import android.app.Application
import android.content.Intent
import android.net.Uri
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import androidx.preference.PreferenceManager
import datastore.EncryptedDataStore
import jp.co.ixralia.fril.ui.start.MainActivity
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.launch
import lifecycle.LifecycleObserver
import livedata.EventLiveData
import livedata.StateLiveData
import login.ErrorConsumer
import login.SuccessConsumer
import login.SuccessHandler
import login.ValidationError
import notification.NotificationUnreadCounterRepository
import rakuten.RakutenAuthenticationService
import registration.RegistrationTokenProvider
import registration.AuthSessionManager
import registration.InstallationIdRepository
import repository.RakutenUsersLoginRepository
import repository.RouteRepository
import serverenv.ServerEnvConfig
import serverenv.ServerEnvRepository
import tracking.GA4Tracker
import tracking.Ga4Page
import tracking.Ga4Screen
import tracking.GoogleAnalyticsEvent
import tracking.GoogleAnalyticsTracker
import tracking.GoogleAnalyticsUserEvent
import tracking.KarteTracker
import user.UserRegistry

class LoginViewModel(
    private val savedStateHandle: SavedStateHandle,
    application: Application,
    private val serverEnvRepository: ServerEnvRepository,
    private val userRegistry: UserRegistry,
    private val routeRepository: RouteRepository,
    private val eventTracker: EventTracker,
    private val googleAnalyticsTracker: GoogleAnalyticsTracker,
    private val karteTracker: KarteTracker,
    private val ga4Tracker: GA4Tracker,
    private val idSdkRepository: AuthSessionManager,
    encryptedDataStore: EncryptedDataStore,
    private val notificationUnreadCounterRepository: NotificationUnreadCounterRepository,
    private val rakutenUsersLoginRepository: RakutenUsersLoginRepository,
    private val installationIdRepository: InstallationIdRepository
) : AndroidViewModel(application), LifecycleObserver {

    private val registrationTokenProvider = RegistrationTokenProvider.Impl(PreferenceManager.getDefaultSharedPreferences(application), encryptedDataStore)
    private val rakutenAuthenticationService = RakutenAuthenticationService.getInstance(application)
    private val disposables = vp.a_2()

    /**
     * Each observer writes the new value into the saved state under its companion key; init later
     * reads those same keys back.
     */
    val email = StateLiveData("").apply {
        addObserver(::onEmailChanged)
    }
    val password = StateLiveData("").apply {
        addObserver(::onPasswordChanged)
    }
    val validationErrors = StateLiveData(ValidationErrors())
    val openRakutenLoginEvents = EventLiveData<OpenRakutenLoginEvent>()
    val openMailerEvents = EventLiveData<OpenMailerEvent>()
    val progressDialogEvents = EventLiveData<ChangeProgressDialogShownEvent>()
    val messageEvents = EventLiveData<String>()
    val errorMessageEvents = EventLiveData<String>()
    val openUrlEvents = EventLiveData<OpenUrlEvent>()
    val openUrlExternallyEvents = EventLiveData<OpenUrlWithExternalBrowser>()
    val startMainActivityEvents = EventLiveData<Intent>()
    val startIntentEvents = EventLiveData<Intent>()
    val loginSucceededEvents = EventLiveData<LoginSucceededEvent>()
    val urlEvents = EventLiveData<String>()

    val isLoading = StateLiveData(false)
    val isButtonEnabled = StateLiveData(false)

    val eventChannel = MutableSharedFlow<Unit>()

    // Created but never read.
    private val eventRxSubject = MutableSharedFlow<Unit>()

    private fun onEmailChanged(value: String) {
        savedStateHandle[KEY_EMAIL] = value
    }

    private fun onPasswordChanged(value: String) {
        savedStateHandle[KEY_PASSWORD] = value
    }

    /**
     * The owner-taking callback forwards to the no-argument overload, so both entry points log the
     * login page view and the screen-view event the same way.
     */
    override fun onResume(owner: LifecycleOwner) {
        onResume()
    }

    override fun onResume() {
        ga4Tracker.logPage(Ga4Page.LOGIN)
        googleAnalyticsTracker.track(GoogleAnalyticsEvent.Type.LOGIN)
    }

    /**
     * The progress dialog is hidden first. The unread-counter refresh runs in its own coroutine,
     * so the tracking calls below do not wait for it.
     */
    fun onLoginCompleted() {
        progressDialogEvents.send(ChangeProgressDialogShownEvent(false))
        viewModelScope.launch {
            notificationUnreadCounterRepository.refresh()
        }
        eventTracker.trackLogin()
        karteTracker.trackLogin()
        ga4Tracker.logScreen(Ga4Screen.AuthLoggedIn)
        googleAnalyticsTracker.setUserId(userRegistry.userId)
        // The status sent to analytics depends only on userRegistry.isRegistered; for example,
        // false sends "guest" together with the current user id.
        val userStatus = if (userRegistry.isRegistered) "registered" else "guest"
        googleAnalyticsTracker.sendUserEvent(GoogleAnalyticsUserEvent.Info(userRegistry.userId, userStatus))
        // The main route is looked up inside the coroutine. The intent to open MainActivity on
        // that route is posted before the login-succeeded event, so observers receive them in that
        // order.
        viewModelScope.launch {
            startMainActivityEvents.post(MainActivity.createIntent(getApplication(), routeRepository.getMainRoute()))
            loginSucceededEvents.post(LoginSucceededEvent)
        }
    }

    /**
     * The progress dialog is shown before the request starts. Both handlers receive this view
     * model, and the returned subscription is handed to disposables so that onCleared can dispose
     * of it.
     */
    fun login() {
        progressDialogEvents.send(ChangeProgressDialogShownEvent(true))
        rakutenAuthenticationService.login(email.value, password.value)
            .subscribe(SuccessConsumer(SuccessHandler(this)), ErrorConsumer(LoginErrorHandler(this)))
            .let(disposables::a)
    }

    /**
     * No state is published here: validationErrors is not updated, and only the result matters.
     * For example, email "a" with an empty password sets passwordError, so the list is not empty
     * and the method returns false.
     */
    fun isInputValid(): Boolean {
        val errors = ValidationErrors(
            if (email.value.isEmpty()) ValidationError.USER_ID_EMPTY else null,
            if (password.value.isEmpty()) ValidationError.PASSWORD_EMPTY else null
        )
        return listOfNotNull(errors.emailError, errors.passwordError).isEmpty()
    }

    fun openForgotPassword() {
        // The current environment is cast to ServerEnvConfig, so any other type throws
        // ClassCastException. The path is appended to the web URL, and the result is opened in an
        // external browser rather than in the app.
        val route = (serverEnvRepository.current() as ServerEnvConfig).urls.webUrl + "/19355/"
        openUrlExternallyEvents.send(OpenUrlWithExternalBrowser(route))
    }

    override fun onCreate(owner: LifecycleOwner) {}
    override fun onStart(owner: LifecycleOwner) {}
    override fun onPause(owner: LifecycleOwner) {}
    override fun onStop(owner: LifecycleOwner) {}
    override fun onDestroy(owner: LifecycleOwner) {}

    /**
     * Disposing here stops a login subscription that is still running once the view model is
     * cleared.
     */
    override fun onCleared() {
        disposables.dispose()
    }

    /**
     * This block comes after every property initializer, so email and password already exist, with
     * their observers attached, when the saved values are restored. A missing key leaves the field
     * at its empty default.
     */
    init {
        savedStateHandle.get<String>(KEY_EMAIL)?.let {
            email.value = it
        }
        savedStateHandle.get<String>(KEY_PASSWORD)?.let {
            password.value = it
        }
    }

    object LoginSucceededEvent
    data class OpenRakutenLoginEvent(val openId: String)
    data class OpenUrlEvent(val url: String, val title: String)
    data class OpenUrlWithExternalBrowser(val url: String)
    data class OpenMailerEvent(val uri: Uri, val subject: String, val body: String)
    data class ChangeProgressDialogShownEvent(val shouldShowProgressDialog: Boolean)
    data class ValidationErrors(
        val emailError: ValidationError? = null,
        val passwordError: ValidationError? = null
    )

    /**
     * These keys are shared by the write path in the change observers and the read path in init,
     * so renaming one without the other stops restoration.
     */
    companion object {
        private const val KEY_EMAIL = "email"
        private const val KEY_PASSWORD = "password"
    }

}
