package jp.co.ixralia.fril.ui.start

import advertisedata.AdvertiseRepositoryImpl
import android.app.Application
import androidversiondata.AndroidVersionRepositoryImpl
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import busevent.BusEventRepository
import campaign.CampaignPopup
import campaigndata.CampaignPopupRepositoryImpl
import com.scottyab.rootbeer.RootBeer
import core.LifecycleObserver
import dagger.assisted.Assisted
import dagger.assisted.AssistedFactory
import dagger.assisted.AssistedInject
import domain.OutletScreenUiStateImpl
import environment.AppEnvironment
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
import livedata.EventLiveData
import logout.UseCaseLogout
import maintask.MainInitTask
import maintask.MainLoggedInCreateTask
import maintask.MainLoggedInResumeTask
import maintask.MainRefreshTask
import maintask.MainResetTask
import maintask.MainResumeTask
import notification.UseCaseUpdateNotificationCount
import permissiondata.PermissionsRepositoryImpl
import permissionhandler.PermissionHandler
import registry.RakutenIdConnectionRegistry
import user.UserRegistry
import rootdevicedata.RootDeviceRepositoryImpl
import settingsdata.SettingsRepositoryImpl
import storage.GetStorageStatus
import tracking.Ga4Tracker

class MainViewModel @AssistedInject constructor(
    private val useCaseUpdateNotificationCount: UseCaseUpdateNotificationCount,
    private val userRegistry: UserRegistry,
    private val guestNotificationRepository: GuestNotificationRepositoryImpl,
    private val rakutenIdConnectionRegistry: RakutenIdConnectionRegistry,
    private val permissionsRepository: PermissionsRepositoryImpl,
    private val rootDeviceRepository: RootDeviceRepositoryImpl,
    @Assisted
    private val startSource: OutletScreenUiStateImpl?,
    @Assisted
    private val permissionHandler: PermissionHandler,
    private val getStorageStatus: GetStorageStatus,
    private val masterDataRepository: MasterDataRepository,
    private val useCaseLogout: UseCaseLogout,
    private val ga4Tracker: Ga4Tracker,
    private val installationIdRepository: InstallationIdRepositoryImpl,
    private val busEventRepository: BusEventRepository,
    private val velneRioRepository: CampaignPopupRepositoryImpl,
    private val androidVersionRepository: AndroidVersionRepositoryImpl,
    private val advertiseRepository: AdvertiseRepositoryImpl,
    private val settingsRepository: SettingsRepositoryImpl,
    application: Application,
) : AndroidViewModel(application), LifecycleObserver {

    private val rootBeanChecker = RootBeer(application)

    private var isPermissionRequested: Boolean = false

    private val eventChannel: EventLiveData<Boolean> = EventLiveData()
    /**
     * Without replay, an emit is delivered only to collectors subscribed at that moment.
     */
    private val events: MutableSharedFlow<Unit> = MutableSharedFlow()

    val sharedEvents: SharedFlow<Unit> get() = events

    @AssistedFactory
    interface Factory {
        fun create(permissionHandler: PermissionHandler, startSource: OutletScreenUiStateImpl?): MainViewModel
    }

    /**
     * The channel has no buffer, so a sender waits until a collector of stateFlow takes each
     * popup.
     */
    private val job: Channel<PopupHost> = Channel()
    private val stateFlow: Flow<PopupHost> = job.receiveAsFlow()

    /**
     * A page of -1 is passed through to the refresh task unchanged when the caller gives no page.
     */
    fun refreshData(
        page: Int = -1,
        reloadMasterData: Boolean = false,
    ) {
        viewModelScope.launch(block = MainRefreshTask(reloadMasterData, this, page))
    }

    interface PopupHost {
        class ShowPopup(val popup: CampaignPopup) : PopupHost
    }

    class UnknownStartException(message: String) : Throwable(message)

    class PopupNotFoundException(message: String) : Throwable(message)

    /**
     * The init task is launched once per view model instance, before any lifecycle callback.
     */
    init {
        viewModelScope.launch(block = MainInitTask(this))
    }

    /**
     * Lifecycle callbacks are forwarded to the plain methods, so the same steps run when called
     * directly.
     */
    override fun onCreate(owner: LifecycleOwner) {
        onCreate()
    }

    fun onCreate() {
        // getAndSet clears the pending flag in one atomic step, so a reset runs only once even if
        // onCreate is called again; while a reset is pending no create task is started.
        if (LaunchState.resetPending.getAndSet(false)) {
            viewModelScope.launch(block = MainResetTask(this))
            return
        }

        if (userRegistry.isLoggedIn()) {
            viewModelScope.launch(block = MainLoggedInCreateTask(this))

            // The permission prompt only follows a login that started from registration, and only
            // when the environment allows prompts.
            if (startSource == OutletScreenUiStateImpl.Registration) {
                if (AppEnvironment.permissionRequestEnabled) {
                    // The flag lives in this view model, so a repeated onCreate on the same
                    // instance does not prompt the user a second time.
                    if (!isPermissionRequested) {
                        isPermissionRequested = true
                        permissionHandler.request(showAlways = false)
                    }
                }
            }
        }

        // This create task runs for guests and logged-in users alike, after any logged-in specific
        // task has been launched.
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

    override fun onResume() {
        viewModelScope.launch(block = MainResumeTask(this))

        // A logged-in user gets the logged-in resume task; any other user gets a refresh that also
        // reloads master data.
        if (userRegistry.isLoggedIn()) {
            viewModelScope.launch(block = MainLoggedInResumeTask(this))
        } else if (!userRegistry.isLoggedIn()) {
            refreshData(reloadMasterData = true)
        }
    }

}
