/*
 * Holds the notification settings screen state: a loading flag, a snackbar helper, an action
 * channel that the screen reads to exit, and a Compose state map of toggle values. Settings are
 * fetched when the view model is created and again on each onResume(). The dispatcher writes to
 * the map and the reader reads it, so the toggles recompose after a fetch or a user change.
 */
package jp.co.ixralia.fril.ui.settings

import android.app.Application
import analytics.Analytics
import analytics.NotificationSettingsScreen
import androidx.compose.material.SnackbarDuration
import androidx.compose.material.SnackbarResult
import androidx.compose.runtime.mutableStateMapOf
import androidx.compose.runtime.mutableStateOf
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.viewModelScope
import app.common2.ErrorMessages
import app.common2.LifecycleAwareObserver
import app.common2.createDropOldestFlow
import app.settings.compose.SettingKey
import kotlinx.coroutines.launch
import logging.Logger
import app.notification.permission.PermissionRequester
import app.geocoding.SettingsRepository
import app.ui.SnackbarHelper
import app.messaging.UiString

class NotificationSettingViewModel internal constructor(
    application: Application,
    internal val settingsRepository: SettingsRepository,
    val permissionHandler: PermissionRequester,
    private val gA4Tracker: Analytics,
) : AndroidViewModel(application),
    LifecycleAwareObserver {

    /**
     * Exit requests sent to the screen. They carry an error message when loading fails, follow a
     * plain exit event, or follow the user acting on the disabled-notifications snackbar.
     */
    sealed interface Action {
        data class ExitWithError(val message: String) : Action
        object ExitRequested : Action
        object ExitAfterDialog : Action
    }

    /**
     * Builds the view model with a PermissionRequester supplied at creation time.
     * NotificationSettingViewModelFactory calls it.
     */
    fun interface Factory {
        fun create(permissionHandler: PermissionRequester): NotificationSettingViewModel
    }

    // Internal state
    var initialized = false
    val isLoading = mutableStateOf(false)

    val snackbarHostState = SnackbarHelper()

    val actionChannel = createDropOldestFlow<Action>()

    /** Setting toggle values, keyed by SettingKey. */
    val settingValues = mutableStateMapOf<SettingKey, Boolean>()

    init {
        viewModelScope.launch {
            loadSettings()
        }
    }

    /**
     * Because this runs on every resume, coming back to the screen refetches the settings and
     * overwrites any toggle values held locally.
     */
    override fun onResume() {
        viewModelScope.launch {
            loadSettings()
        }

        gA4Tracker.showScreen(NotificationSettingsScreen.NOTIFICATION_SETTINGS)
    }

    /**
     * Wraps the fetch in isLoading so the table shows loading while it runs. On success with
     * non-null settings, each SettingKey entry is overwritten from its matching field. A success
     * whose settings are null leaves the map unchanged. On failure the error is logged, turned
     * into user text and sent as ExitWithError.
     */
    private suspend fun loadSettings() {
        isLoading.value = true

        val result = settingsRepository.fetchNotificationSettings()

        if (result.isSuccess) {
            val settings = result.getOrThrow()
            // Map fetched settings to toggle values
            settings.settings?.let { s ->
                SettingKey.entries.forEach { key ->
                    settingValues[key] = when (key) {
                        SettingKey.Like -> s.like
                        SettingKey.Comment -> s.comment
                        SettingKey.Follow -> s.follow
                        SettingKey.Order -> s.order
                        SettingKey.Admit -> s.admit
                        SettingKey.Payment -> s.payment
                        SettingKey.Shipping -> s.shipping
                        SettingKey.NekoposuPost -> s.nekoposuPost
                        SettingKey.Receive -> s.receive
                        SettingKey.Review -> s.review
                        SettingKey.OrderComment -> s.orderComment
                        SettingKey.Discount -> s.discount
                        SettingKey.Broadcast -> s.broadcast
                        SettingKey.Authenticity -> s.authenticity
                        SettingKey.SearchQuery -> s.searchQuery
                    }
                }
            }
        }

        result.exceptionOrNull()?.let {
            Logger.error(it)
            val errorMessage = ErrorMessages.getErrorText(getApplication<Application>(), it)
            actionChannel.trySend(Action.ExitWithError(errorMessage))
        }

        isLoading.value = false
    }

    override fun onResume(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnResume(this, owner)

    override fun onDestroy(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    override fun onStart() {}

    override fun onPauseEvent() {}

    /**
     * Suspends until the indefinite snackbar ends. Only pressing its action sends ExitAfterDialog;
     * a dismissal keeps the user on the screen.
     */
    suspend fun onNotificationsDisabled() {
        val result = snackbarHostState.showSnackbar(
            UiString.StringRes(2131952647),
            UiString.StringRes(2131953286),
            SnackbarDuration.Indefinite,
        )
        when (result) {
            SnackbarResult.ActionPerformed -> {
                actionChannel.trySend(Action.ExitAfterDialog)
            }
            SnackbarResult.Dismissed -> {}
        }
    }
}
