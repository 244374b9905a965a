/*
 * Keeps the state of the email reception setting screen. On creation it starts two coroutines in
 * viewModelScope: one loads the saved setting into uiState and the other refreshes the current
 * user. onResume sends a GA4 screen event each time the screen resumes.
 */
package jp.co.ixralia.fril.ui.settings

import account.UsersRepository
import analytics.GA4Event
import analytics.GA4Tracker
import android.app.Application
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.viewModelScope
import event.EventLiveData
import kotlinx.coroutines.launch
import observer.LifecycleObserver
import repository.SettingsRepository
import setting.EmailReceptionUiState
import source.SettingsDataSource
import users.UsersDataSource

class EmailReceptionSettingViewModel(
    application: Application,
    settingsRepository: SettingsRepository,
    usersRepository: UsersRepository,
    private val gA4Tracker: GA4Tracker,
) : AndroidViewModel(application), LifecycleObserver {
    /**
     * The repositories are stored under their data-source types, so the rest of the class sees
     * only those interfaces.
     */
    private val settingsRepository: SettingsDataSource = settingsRepository
    private val usersRepository: UsersDataSource = usersRepository
    val uiEvents = EventLiveData<Event>()
    /**
     * The state starts as EmailReceptionUiState(0) until the stored setting arrives; Compose
     * readers recompose when it is reassigned.
     */
    var uiState by mutableStateOf(EmailReceptionUiState(0))
    init {
        viewModelScope.launch {
            uiState = settingsRepository.getEmailReceptionSetting()
        }
        // The user refresh runs in its own coroutine, so it neither waits for nor blocks the
        // settings load, and the two can finish in either order.
        viewModelScope.launch {
            usersRepository.refreshMe()
        }
    }
    override fun onResume() {
        gA4Tracker.send(GA4Event.EmailReceptionSettingScreen)
    }

    sealed class Event {
        data class ShowToast(val message: String) : Event()
        data class OpenUrl(val url: String) : Event()
        object Close : Event()
        object Finish : Event()
    }
}
