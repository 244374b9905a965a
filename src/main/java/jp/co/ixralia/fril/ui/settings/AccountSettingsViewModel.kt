/*
 * Backs the account settings screen. It builds a menu of setting rows whose clicks post one-shot
 * Event values for the UI to act on. It also tracks a connection flag that decides whether the ID
 * connection row appears. The flag starts false and is filled from the connection registry at
 * startup, and each change is followed by rebuilding the menu. Progress display is paired:
 * showProgress records its start time, and waitForMinimumProgressTime holds the hide so the
 * indicator stays up at least 500 ms.
 */
package jp.co.ixralia.fril.ui.settings

import android.app.Application
import androidx.annotation.StringRes
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import analytics.Analytics
import analytics.AnalyticsEvent
import analytics.ClickEvent
import analytics.GoogleAnalyticsTracker
import analytics.KarteTracker
import analytics.Screen
import analytics.UserSettingsMypage
import app.common2.ErrorMessages
import app.common2.LifecycleAwareObserver
import user.ConnectionRepository
import editevents.EventSink
import app.image.SingleLiveEvent
import jp.co.ixralia.fril.R
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import app.messaging.UiString
import app.settings.compose.InitialLoadAction
import app.settings.compose.ProcessIntentResult
import app.settings.compose.SwitchEventAction
import app.settings.compose.TrackAndDispatchAction
import app.settings.compose.UpdateToggleState
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.asStateFlow
import kotlinx.coroutines.launch
import logging.Logger
import registration.AuthSessionManager
import app.session.SignOutUseCase
import app.ui.SnackbarHelper
import app.sms.verification.SmsStatusRepository
import kotlin.math.abs
import androidx.lifecycle.LifecycleOwner

class AccountSettingsViewModel(
    application: Application,
    internal val smsVerificationStatusRepository: SmsStatusRepository,
    @JvmField internal val googleAnalyticsTracker: GoogleAnalyticsTracker,
    internal val useCaseLogout: SignOutUseCase,
    internal val busEventRepository: EventSink,
    internal val ga4Tracker: Analytics,
    internal val rakutenIdConnectionRegistry: ConnectionRepository,
    internal val karteTracker: KarteTracker,
    internal val idSdkRepository: AuthSessionManager
) : AndroidViewModel(application), LifecycleAwareObserver {

    /**
     * Commands the screen carries out; the view model never navigates itself, it only posts one of
     * these to events.
     */
    sealed class Event {
        data object OpenEditProfile : Event()
        data object OpenEditRequiredProfile : Event()
        data object OpenEmailReceptionSetting : Event()
        data object OpenNotificationSetting : Event()
        data object OpenJalleLixEdit : Event()
        data object OpenOpenEditLoginInfo : Event()
        data object OpenSmsVerification : Event()

        data object OpenDialogToClearCaches : Event()
        data class ShowProgress(val message: String) : Event()
        data object HideProgress : Event()
        data object OpenDialogToLogout : Event()
        data object OpenPersonalInfoSetting : Event()
        data object OpenMyRakuten : Event()
        data object OpenRakutenIdConnection : Event()
        data object OpenRakutenIdConnectionWebView : Event()
    }

    val events = SingleLiveEvent<Event>()
    /**
     * Same object as events, not a copy, so observing either one sees the same posts.
     */
    val eventFlow: SingleLiveEvent<Event> = events

    /**
     * Starts false, so the first menu built in init never includes the connection row; a failed
     * check also leaves it false through getOrDefault.
     */
    private val rakutenIdConnectedState = MutableStateFlow(false)
    private val rakutenIdConnectedFlow = rakutenIdConnectedState.asStateFlow()

    val menuItems = SnapshotStateList<SettingItem>()

    /**
     * Zero until showProgress runs, so an elapsed time measured from zero is far above 500 ms and
     * waitForMinimumProgressTime hides at once.
     */
    private var lastProgressTimeMillis = 0L

    val errorMessageSender = SnackbarHelper()

    init {
        buildMenuItems()

        // The connection check is asynchronous, so the menu is built once without it and rebuilt
        // after the flag is set.
        viewModelScope.launch {
            rakutenIdConnectedState.value = rakutenIdConnectionRegistry.checkConnected().getOrDefault(false)
            buildMenuItems()
        }
    }

    // Menu labels and section titles are string resource ids.
    internal fun buildMenuItems() {
        // Rows are collected in a plain list first and only then moved into menuItems, which the
        // UI observes. With the flag false this yields 17 rows; with it true, the connection row
        // goes right after the first header, giving 18.
        val newMenuItems = ArrayList<SettingItem>()
        newMenuItems.add(SettingItem.Header(2131953287))
        if (rakutenIdConnectedFlow.value) {
            newMenuItems.add(SettingItem.ActionItem(titleResourceId = 2131953285, onClick = { onClickRakutenIdConnect() }))
        }
        newMenuItems.add(SettingItem.ActionItem(titleResourceId = 2131953282, onClick = { events.value = Event.OpenEditProfile }))
        newMenuItems.add(SettingItem.ActionItem(titleResourceId = 2131953278, onClick = { events.value = Event.OpenEditRequiredProfile }))
        newMenuItems.add(SettingItem.ActionItem(titleResourceId = 2131953271, onClick = { events.value = Event.OpenOpenEditLoginInfo }))
        newMenuItems.add(SettingItem.ActionItem(titleResourceId = 2131953281, onClick = { events.value = Event.OpenSmsVerification }))
        newMenuItems.add(SettingItem.ActionItem(titleResourceId = 2131953275, onClick = { events.value = Event.OpenMyRakuten }))
        newMenuItems.add(SettingItem.Divider)
        newMenuItems.add(SettingItem.Header(2131953279))
        newMenuItems.add(SettingItem.ActionItem(titleResourceId = 2131953283, onClick = { events.value = Event.OpenNotificationSetting }))
        newMenuItems.add(SettingItem.ActionItem(titleResourceId = 2131953270, onClick = { events.value = Event.OpenEmailReceptionSetting }))
        newMenuItems.add(SettingItem.Divider)
        newMenuItems.add(SettingItem.Header(2131953277))
        newMenuItems.add(SettingItem.ActionItem(titleResourceId = 2131953280, onClick = TrackAndDispatchAction(this)))
        newMenuItems.add(SettingItem.ActionItem(titleResourceId = 2131953269, onClick = { events.value = Event.OpenJalleLixEdit }))
        newMenuItems.add(SettingItem.Divider)
        // A new SwitchEventAction is built with 0 on every click and run right away.
        newMenuItems.add(SettingItem.ActionItem(titleResourceId = 2131953266, onClick = { SwitchEventAction(0, this).invoke() }))
        newMenuItems.add(SettingItem.ActionItem(titleResourceId = 2131953272, onClick = { events.value = Event.OpenDialogToLogout }))

        // Clearing before adding keeps rows from an earlier build out of the list, so rebuilding
        // never duplicates entries.
        menuItems.clear()
        menuItems.addAll(newMenuItems)
    }

    /** Logs out (InitialLoadAction) when the screen is opened to force the ID connection. */
    fun logout() {
        // Runs in viewModelScope, so the work is cancelled if the view model is cleared first.
        viewModelScope.launch { InitialLoadAction(this@AccountSettingsViewModel).invoke(this) }
    }

    /** Completes an ID sign-in that returned through the activity's new intent (ProcessIntentResult). */
    suspend fun processIntent(intent: Intent) = coroutineScope { ProcessIntentResult(this@AccountSettingsViewModel, intent).invoke(this) }

    /** Refreshes the connection flag after a verification result and rebuilds the menu (UpdateToggleState). */
    suspend fun updateToggleState() = coroutineScope { UpdateToggleState(this@AccountSettingsViewModel).invoke(this) }

    /**
     * Returns the mutable flow itself, not the read-only view, so the helper actions can write the
     * connection flag.
     */
    internal fun getIdConnectedState() = rakutenIdConnectedState

    /**
     * Starts the ID sign-in; its result comes back to [returnIntent]'s screen through onNewIntent
     * and processIntent. A sign-in that cannot start hides the progress and shows a generic error.
     */
    fun startCompletionFlow(activity: FragmentActivity, returnIntent: Intent) {
        // No showProgress here: on failure, the minimum wait is measured from whatever start time
        // the last showProgress call left.
        viewModelScope.launch {
            idSdkRepository.signIn(activity, returnIntent).onFailure {
                waitForMinimumProgressTime()
                errorMessageSender.showSnackbar(UiString.StringRes(R.string.common_error_message))
            }
        }
    }


    override fun onStart() {}

    override fun onPauseEvent() {}

    /**
     * The owner-taking callback is forwarded to LifecycleDispatcher, while the owner-less onResume
     * below sends the screen view to both trackers.
     */
    override fun onResume(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnResume(this, owner)

    override fun onResume() {
        googleAnalyticsTracker.sendScreen(Screen.UserSettings)
        ga4Tracker.showScreen(UserSettingsMypage.instance)
    }

    fun showProgress(@StringRes messageResId: Int) {
        // The message is resolved to text here through the application context, and the start time
        // is stamped after the event is posted.
        events.value = Event.ShowProgress(getApplication<Application>().getString(messageResId))
        lastProgressTimeMillis = System.currentTimeMillis()
    }

    /**
     * Click on the connection row: it records the click in two trackers, shows progress, then asks
     * the registry again rather than using the cached flag.
     */
    fun onClickRakutenIdConnect() {
        googleAnalyticsTracker.sendClick(ClickEvent.ClickRakutenidConnection)
        ga4Tracker.trackEvent(AnalyticsEvent.IdConnectionEvent.ID_CONNECTION_CLICK)

        showProgress(R.string.progress_being_processed)

        viewModelScope.launch {
            rakutenIdConnectionRegistry.checkConnected().onSuccess {
                if (it) {
                    waitForMinimumProgressTime()
                    events.value = Event.OpenRakutenIdConnectionWebView
                } else {
                    // The not-connected branch posts its event without the minimum progress wait.
                    events.value = Event.OpenRakutenIdConnection
                }
            }.onFailure {
                // A failed check is logged, then the progress is held to its minimum before the
                // error snackbar is shown.
                Logger.error(it)
                waitForMinimumProgressTime()
                errorMessageSender.showSnackbar(ErrorMessages.toUiError(it))
            }
        }
    }

    /**
     * Keeps progress visible at least 500 ms. For example, if it was shown at 1000 and this is
     * called at 1200, elapsed is 200, so it delays 300 and hides at 1500; if called at 1700,
     * elapsed is 700 and there is no delay. abs keeps a clock that moved backwards from giving a
     * negative elapsed time.
     */
    internal suspend fun waitForMinimumProgressTime() {
        val elapsedTime = abs(System.currentTimeMillis() - lastProgressTimeMillis)
        if (elapsedTime < 500L) {
            delay(500L - elapsedTime)
        }

        events.value = Event.HideProgress
    }
}
