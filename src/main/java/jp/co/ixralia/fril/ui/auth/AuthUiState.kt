/*
 * Holds the sign-in screen's state and turns lifecycle callbacks and user actions into tracking
 * calls, state changes and one-shot AuthEvents. The pause-event callback starts a job that
 * resolves which screen led here and reports the screen open. It then runs the check that decides
 * whether the sheet shows. The resume callback joins that job before sending the GA4 screen event,
 * so the reported path is the resolved one. Action classes built with this view model, such as
 * ProfileSyncAction, read its internal members and write the same loadingState and eventChannel
 * that its own methods use.
 */
package jp.co.ixralia.fril.ui.auth

import android.app.Application
import analytics.Analytics
import analytics.ScreenEventE4
import analytics.EventParameter
import analytics.KarteTracker
import analytics.LoginEvent
import androidx.datastore.core.DataStore
import androidx.lifecycle.LifecycleOwner
import app.listing3.LocalServerConfig
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.auth.AuthenticationRepository
import app.auth.ui.AuthAction
import app.auth.ui.AuthScreenState
import app.auth.ui.CheckEnabledAction
import app.auth.ui.HandleIntentAction
import app.auth.ui.LaunchIntentAction
import app.auth.ui.SetFlagAction
import app.auth2.ScreenType
import app.common2.LifecycleAwareObserver
import app.common2.createDropOldestFlow
import app.constants.AppServices
import app.device.PreferencesRepository
import app.host.config.ServerEnvHeaderProvider
import app.messaging.UiString
import jp.co.ixralia.fril.R
import app.notification3.NotificationRepositoryImpl
import app.playback.PlaybackEventListener
import com.scottyab.rootbeer.RootBeer
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import registration.AuthSessionManager
import registration.InstallationIdRepository
import registration.RakutenLoginRepository
import registration.RegistrationSourceUpdater
import registration.RoutePreferenceUpdater

/**
 * The internal constructor members are there for the action classes in this package, which take
 * the view model and reach into it.
 */
class AuthUiState(
    application: Application,
    private val routeRepository: RoutePreferenceUpdater,
    private val eventTracker: PlaybackEventListener,
    private val karteTracker: KarteTracker,
    internal val ga4Tracker: Analytics,
    internal val rootDeviceRepository: PreferencesRepository,
    internal val rootDevicePreferenceStore: DataStore<LocalServerConfig>,
    private val savedStateHandle: SavedStateHandle,
    private val serverEnvRepository: ServerEnvHeaderProvider,
    internal val idSdkRepository: AuthSessionManager,
    internal val rakutenUsersLoginRepository: RakutenLoginRepository,
    internal val userRegistry: AuthenticationRepository,
    private val notificationUnreadCounterRepository: NotificationRepositoryImpl,
    internal val installationIdRepository: InstallationIdRepository
) : ViewModel(), LifecycleAwareObserver {

    internal val rootBeer = RootBeer(application)
    internal val loadingState = AuthScreenState()
    /**
     * Events are posted with trySend, which does not suspend, so both plain callbacks and
     * coroutines can post here.
     */
    internal val eventChannel = createDropOldestFlow<AuthEvent>()

    /**
     * Stays Default until the route job sets it, and Default is reported as "other".
     */
    private var screen: ScreenType = ScreenType.Default
    /**
     * Handle to the route-resolving coroutine. If onResume runs before any pause event, job is
     * null, the join is skipped and the screen goes out as "other".
     */
    private var job: Job? = null

    override fun onStart() {}

    override fun onCreate(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnPauseEvent(this, owner)

    override fun onResume(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnResume(this, owner)

    override fun onResume() {
        viewModelScope.launch {
            // Wait for the screen route to be resolved first
            job?.join()
            // Only Splash, Order, Post and Like get their own path; every other route, Default
            // included, maps to "other".
            val screenPathFrom = when (screen) {
                ScreenType.Splash -> "splash"
                ScreenType.Order -> "order"
                ScreenType.Post -> "post"
                ScreenType.Like -> "like"
                else -> "other"
            }
            ga4Tracker.showScreen(
                ScreenEventE4(
                    "start_registration",
                    "\u4f1a\u54e1\u767b\u9332_\u958b\u59cb",
                    "\u4f1a\u54e1\u767b\u9332",
                    listOf(EventParameter.StringParameter("screen_path_from", screenPathFrom)),
                    0
                )
            )
        }
    }

    override fun onPause(owner: LifecycleOwner) {}

    override fun onPauseEvent() {
        // Kept in job so that onResume can wait for the route, and for the sheet check that runs
        // at its end.
        job = viewModelScope.launch {
            val route: ScreenType? = savedStateHandle.get("route")
            val uri: String? = savedStateHandle.get("uri")
            // A passed-in route is stored; otherwise the stored route is used
            screen = if (route != null) {
                // A route passed in is saved together with its uri, so later openings without a
                // route read it back through readRoute.
                routeRepository.updateRoutePreferences(RegistrationSourceUpdater(route, uri))
                route
            } else {
                routeRepository.readRoute()
            }
            eventTracker.trackOpenAuthScreen(screen)
            karteTracker.trackScreenView()

            // Runs inside the same job, so joining the job in onResume also waits for showSheet to
            // be set.
            loadLoginState()
        }
    }

    override fun onStop(owner: LifecycleOwner) {}
    override fun onDestroy(owner: LifecycleOwner) {}

    private suspend fun loadLoginState() {
        // CheckEnabledAction runs on the AppServices.io context; its result alone decides
        // whether the sheet shows.
        val showSheet = withContext(AppServices.io) { CheckEnabledAction(this@AuthUiState).run() }
        loadingState.showSheet = showSheet
    }

    /** The one-shot events for the screen, each handed out once. */
    val events = eventChannel.receiveAsFlow()

    /**
     * Returns the same object that the actions mutate, not a copy, so changes made anywhere show
     * up here.
     */
    val state: AuthScreenState get() = loadingState

    /** Close ends the screen; Register and Login both start the sign-in, which covers sign-up. */
    fun onAction(action: AuthAction) {
        when (action) {
            AuthAction.Close -> eventChannel.trySend(AuthEvent.Dismiss)
            AuthAction.Register, AuthAction.Login -> {
                // Loading is turned on before the sign-in starts. It is turned off again in
                // startRegistration, or by ProfileSyncAction on any result other than success.
                loadingState.loading = true
                eventChannel.trySend(AuthEvent.StartSignIn)
            }
        }
    }

    /** Starts the sign-in from the activity; the result comes back as a new intent. */
    fun signIn(activity: FragmentActivity, intent: Intent) {
        // Runs in viewModelScope, so the launch stops if the view model is cleared.
        viewModelScope.launch { LaunchIntentAction(this@AuthUiState, activity, intent).run() }
    }

    /** Handles the sign-in result delivered to the screen. */
    fun handleSignInResult(intent: Intent) {
        viewModelScope.launch { HandleIntentAction(this@AuthUiState, intent).run() }
    }

    /**
     * A tap in the rooted-device sheet's message opens the sign-in guide of the current server
     * environment, the same page the screen's guide link opens.
     */
    fun onCodeChange(offset: Int) {
        // The guide URL is the current environment's web base URL followed by /guide/first/log_in,
        // so it changes with the server environment.
        val url = "${serverEnvRepository.getServerEnv().hostEnv.webBaseUrl}/guide/first/log_in"
        eventChannel.trySend(AuthEvent.ShowWebView(UiString.StringRes(R.string.auth_login_guide_title), url))
    }

    fun dismissError() {
        loadingState.error = null
    }

    /** The user has read the rooted-device warning: it is not shown again. */
    fun closeSheet() {
        // The sheet is hidden at once, and the flag is then saved in the background through
        // SetFlagAction.
        loadingState.showSheet = false
        viewModelScope.launch { SetFlagAction(this@AuthUiState, true).run() }
    }

    fun startRegistration() {
        // Clears the loading shown since onAction, then reports the login to all three trackers
        // before any suspending work starts.
        loadingState.loading = false
        eventTracker.trackLogin()
        karteTracker.trackRegistrationStart()
        ga4Tracker.trackEvent(LoginEvent.event)

        viewModelScope.launch {
            // The count fields are awaited first, so ShowRetainUri is sent only after they have
            // been set up.
            notificationUnreadCounterRepository.ensureCountFields()
            eventChannel.trySend(AuthEvent.ShowRetainUri(routeRepository.fetchRetainUri()))
        }
    }
}
