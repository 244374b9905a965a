package jp.co.ixralia.fril.ui.auth.rakuten

import androidx.lifecycle.LifecycleObserver
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.image.SingleLiveEvent
import jp.co.ixralia.fril.R
import model.AuthenticationResult
import user.ConnectionRepository

/**
 * The ID connection screen: the connect step's code links the signed-in member's account
 * ([authenticate]); the registration_form route ([useRegistrationForm]) offers the sign-up step too.
 * Events go to the activity, messages as string resources.
 */
class RakutenIdConnectionViewModel(
    val useRegistrationForm: Boolean,
    private val connectionRepository: ConnectionRepository,
) : ViewModel(), LifecycleObserver {

    fun interface Factory {
        fun create(useRegistrationForm: Boolean): RakutenIdConnectionViewModel
    }

    enum class State { UserOperating, Requesting }

    class AuthenticationDisplay(val authenticationResult: AuthenticationResult, val flagSsoLogin: Boolean)

    class WebViewRequest(val useRegistrationForm: Boolean)

    class FinishDelay(val delayMillis: Long)

    val state = MutableLiveData(State.UserOperating)
    val showAuthentication = SingleLiveEvent<Unit>()
    val authenticationDisplay = SingleLiveEvent<AuthenticationDisplay>()
    val serverWebRequests = SingleLiveEvent<WebViewRequest>()
    val toastMessages = SingleLiveEvent<Int>()
    val snackbarMessages = SingleLiveEvent<Int>()
    val finishEvents = SingleLiveEvent<Unit>()
    val finishDelayEvents = SingleLiveEvent<FinishDelay>()

    /**
     * Sends the sign-in's code to the server (the account link that the settings' sign-in uses too).
     * Without a code (a failed sign-in) or on a refusal the screen says so and takes input again; once
     * linked it says so and closes after the message has shown.
     */
    suspend fun authenticate(code: String?) {
        if (code == null) {
            snackbarMessages.emit(R.string.error_id_handle_result)
            state.value = State.UserOperating
            return
        }
        connectionRepository.linkToken(code)
            .onSuccess {
                snackbarMessages.emit(R.string.smart_login_connected_success_message)
                finishDelayEvents.emit(FinishDelay(1500L))
            }
            .onFailure {
                snackbarMessages.emit(R.string.common_error_message)
                state.value = State.UserOperating
            }
    }
}

/** The screen's events are sent on the main thread. */
internal fun <T> SingleLiveEvent<T>.emit(value: T) {
    this.value = value
}

/** Builds the screen's view model through its factory, with the route's registration-form flag. */
class RakutenIdConnectionViewModelFactory(
    private val factory: RakutenIdConnectionViewModel.Factory,
    private val useRegistrationForm: Boolean,
) : ViewModelProvider.Factory {
    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T = factory.create(useRegistrationForm) as T
}
