/*
 * Holds UI state for the email reception settings screen in a Compose-backed uiState and exposes
 * an event flow to the screen. On creation it starts fetchEmailReception() and loadMailAddress(),
 * and each onResume() reports the mail settings screen to analytics.
 */
package jp.co.ixralia.fril.ui.settings

import analytics.Analytics
import analytics.MailSettingsScreen
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.common2.LifecycleAwareObserver
import app.common2.createDropOldestFlow
import kotlinx.coroutines.launch
import app.geocoding.SettingsRepository
import app.settings.compose.EmailReceptionSettingUiState
import app.settings.compose.loadMailAddress
import app.auth.UserRepository
import androidx.lifecycle.LifecycleOwner

class SavedSearchConditionNotificationSettingsViewModel internal constructor(
    internal val settingsRepository: SettingsRepository,
    internal val usersRepository: UserRepository,
    private val gA4Tracker: Analytics,
) : ViewModel(),
    LifecycleAwareObserver {

    val eventChannel = createDropOldestFlow<EmailReceptionSettingScreenEvent>()

    var uiState by mutableStateOf(EmailReceptionSettingUiState())

    /**
     * The two loads run in separate coroutines, so neither waits for the other and they can finish
     * in either order.
     */
    init {
        viewModelScope.launch { fetchEmailReception() }
        viewModelScope.launch { loadMailAddress() }
    }

    override fun onResume(owner: LifecycleOwner) = LifecycleAwareObserver.LifecycleDispatcher.dispatchOnResume(this, owner)

    override fun onResume() {
        gA4Tracker.showScreen(MailSettingsScreen.MAIL_SETTINGS)
    }

    override fun onStart() {}

    override fun onPauseEvent() {}
}
