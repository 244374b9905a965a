/*
 * Drives the main start screen: construction starts an init task, and each create or resume
 * callback launches further coroutine tasks in viewModelScope, chosen by a pending reset and by
 * login state. Every task receives this view model itself, so it reaches the repositories through
 * the internal constructor properties and can queue popups through showPopup. If a reset is
 * pending, onCreate runs only the reset task. Otherwise onCreate runs logged-in work, a one-time
 * permission request after registration on Android 13 or later, and then the common create task.
 */
package jp.co.ixralia.fril.ui.start

import app.service.SuspendingServiceCaller
import android.app.Application
import app.pkginfo.SafeServiceCaller
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import editevents.EventSink
import model.CampaignPopupContent
import app.velnerio.VelneRioRepository
import com.scottyab.rootbeer.RootBeer
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import app.auth2.ScreenType
import app.store.StoreUtils
import guestnotificationdata.GuestNotificationRepositoryImpl
import installationdata.InstallationIdRepositoryImpl
import jp.co.ixralia.fril.model.MasterDataRepository
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.SharedFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import launchstate.LaunchState
import app.image.SingleLiveEvent
import app.session.SignOutUseCase
import app.start.GuestNotificationCoroutine
import maintask.MainInitTask
import maintask.MainLoggedInCreateTask
import maintask.MainLoggedInResumeTask
import maintask.MainRefreshTask
import maintask.MainResetTask
import maintask.MainResumeTask
import app.notification3.NotificationRepositoryImpl
import service.permission.PermissionChecker
import app.notification.permission.PermissionRequester
import user.ConnectionRepository
import user.UserRegistry
import app.device.PreferencesRepository
import app.geocoding.SettingsRepository
import app.device.StorageRepository
import analytics.Analytics

/**
 * Only permissionHandler and startSource are supplied through Factory when the view model is
 * created; Dagger injects every other dependency.
 */
class MainViewModel @AssistedInject internal constructor(
    internal val useCaseUpdateNotificationCount: NotificationRepositoryImpl,
    internal val userRegistry: UserRegistry,
    internal val guestNotificationRepository: GuestNotificationRepositoryImpl,
    internal val rakutenIdConnectionRegistry: ConnectionRepository,
    internal val permissionsRepository: PermissionChecker,
    internal val rootDeviceRepository: PreferencesRepository,
    @Assisted
    private val startSource: ScreenType?,
    @Assisted
    internal val permissionHandler: PermissionRequester,
    private val getStorageStatus: StorageRepository,
    internal val masterDataRepository: MasterDataRepository,
    internal val useCaseLogout: SignOutUseCase,
    private val ga4Tracker: Analytics,
    internal val installationIdRepository: InstallationIdRepositoryImpl,
    private val busEventRepository: EventSink,
    internal val velneRioRepository: VelneRioRepository,
    internal val androidVersionRepository: SafeServiceCaller,
    internal val advertiseRepository: SuspendingServiceCaller,
    internal val settingsRepository: SettingsRepository,
    application: Application,
) : AndroidViewModel(application), DefaultLifecycleObserver {

    /**
     * The root checker is built from the Application context, so it does not hold on to an
     * Activity.
     */
    internal val rootBeerDetector = RootBeer(application)

    /**
     * Keeps the registration permission prompt to one request per view model instance, even though
     * onCreate runs again for each new lifecycle owner while this instance lives.
     */
    internal var registrationPromptShown: Boolean = false

    internal val rootDetectionEvent: SingleLiveEvent<Boolean> = SingleLiveEvent()
    private val events: MutableSharedFlow<Unit> = MutableSharedFlow()

    val sharedEvents: SharedFlow<Unit> get() = events

    @AssistedFactory
    interface Factory {
        /**
         * Call this to build the view model, with the screen's own permission requester and the
         * screen it was started from, or null.
         */
        fun create(permissionHandler: PermissionRequester, startSource: ScreenType?): MainViewModel
    }

    /**
     * The default Channel() has no buffer, so each send suspends until a collector takes the
     * popup, and each popup goes to exactly one collector.
     */
    private val job: Channel<PopupHost> = Channel()
    private val stateFlow: Flow<PopupHost> = job.receiveAsFlow()

    /** The launch popups (VelneRioCoroutine) that the main screen shows as a VelneRioDialog. */
    val popups: Flow<PopupHost> get() = stateFlow

    /**
     * Suspends the calling task until the screen collects the popup, so callers must run inside a
     * coroutine.
     */
    internal suspend fun showPopup(popup: CampaignPopupContent) = job.send(PopupHost.ShowPopup(popup))

    /**
     * Both defaults are passed straight to MainRefreshTask; onResume calls this with
     * reloadMasterData = true for guests.
     */
    fun refreshData(
        page: Int = -1,
        reloadMasterData: Boolean = false,
    ) {
        viewModelScope.launch(block = MainRefreshTask(reloadMasterData, this, page))
    }

    /** The app's edit events (EventSink), which the main screen follows (startLifecycleCollector). */
    val editEvents: EventSink get() = busEventRepository

    /**
     * Refetches the guest's unread count: on a refresh always, else only when latestId is newer than
     * the newest guest notification seen, which it then becomes.
     */
    fun updateNotificationCount(latestId: Int = -1, refresh: Boolean = false) {
        viewModelScope.launch(block = GuestNotificationCoroutine(refresh, this, latestId))
    }

    interface PopupHost {
        class ShowPopup(val popup: CampaignPopupContent) : PopupHost
    }

    class UnknownStartException(message: String) : Throwable(message)

    class PopupNotFoundException(message: String) : Throwable(message)

    /**
     * Runs once per instance, before any lifecycle callback reaches onCreate or onResume.
     */
    init {
        viewModelScope.launch(block = MainInitTask(this))
    }

    /**
     * The lifecycle callbacks delegate to public no-argument versions, so the same logic can also
     * be called directly.
     */
    override fun onCreate(owner: LifecycleOwner) {
        onCreate()
    }

    fun onCreate() {
        // getAndSet(false) reads and clears the flag in one step, so only one onCreate handles a
        // given reset; when it does, every other create step is skipped.
        if (LaunchState.resetPending.getAndSet(false)) {
            viewModelScope.launch(block = MainResetTask(this))
            return
        }

        if (userRegistry.isLoggedIn()) {
            viewModelScope.launch(block = MainLoggedInCreateTask(this))

            // The prompt needs all three conditions: the screen was started from Registration, the
            // device runs Android 13 or later, and no request has been made yet. The flag is set
            // before the request so a repeated onCreate cannot ask twice.
            if (startSource == ScreenType.Registration) {
                if (StoreUtils.isAndroid13OrLater) {
                    if (!registrationPromptShown) {
                        registrationPromptShown = true
                        permissionHandler.request(false)
                    }
                }
            }
        }

        // Runs on every create that was not consumed by a reset, for guests and logged-in users
        // alike.
        viewModelScope.launch(block = MainCreateTask(this))
    }

    override fun onDestroy(owner: LifecycleOwner) {
    }

    override fun onPause(owner: LifecycleOwner) {
    }

    override fun onResume(owner: LifecycleOwner) {
        onResume()
    }

    override fun onStart(owner: LifecycleOwner) {
    }

    override fun onStop(owner: LifecycleOwner) {
    }

    /**
     * MainResumeTask runs on every resume. After it, the login check picks MainLoggedInResumeTask
     * for a user or a refresh with master data reload for a guest.
     */
    fun onResume() {
        viewModelScope.launch(block = MainResumeTask(this))

        if (userRegistry.isLoggedIn()) {
            viewModelScope.launch(block = MainLoggedInResumeTask(this))
        } else if (!userRegistry.isLoggedIn()) {
            refreshData(reloadMasterData = true)
        }
    }

}
