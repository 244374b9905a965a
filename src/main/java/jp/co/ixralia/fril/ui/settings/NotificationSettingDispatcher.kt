/*
 * Turns settings table events into view-model changes: an Empty event sends ExitRequested, and a
 * toggle change updates the shared settingValues map and then submits it in the view model's
 * scope.
 */
package jp.co.ixralia.fril.ui.settings

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch
import app.settings.compose.submitSetting

class NotificationSettingDispatcher(
    private val activity: NotificationSettingActivity,
) : (SettingEvent) -> Unit {

    override fun invoke(event: SettingEvent) {
        val vm = activity.viewModel
        when (event) {
            SettingEvent.Empty -> {
                vm.actionChannel.trySend(NotificationSettingViewModel.Action.ExitRequested)
            }
            is SettingEvent.SettingChange -> {
                val key = event.settingKey
                val oldValue = vm.settingValues[key]
                val newValue = event.isChecked
                // A key that has not loaded reads as null, so its first change always submits.
                // Repeating the stored value, for example true after true, does nothing.
                if (oldValue != newValue) {
                    vm.settingValues[key] = newValue
                    vm.viewModelScope.launch {
                        vm.submitSetting(key, newValue)
                    }
                }
            }
        }
    }
}
