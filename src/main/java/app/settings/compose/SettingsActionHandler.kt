/*
 * Maps the email reception screen's UiEvents to effects. NavigateUp calls the caller's close
 * callback. The help-click and magazine events become screen events sent on the view model's event
 * channel. CampaignCheck updates uiState and then calls updateEmailReception in a coroutine on the
 * view model's scope.
 */
package app.settings.compose

import app.messaging.UiString
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.settings.EmailReceptionSettingScreenEvent
import jp.co.ixralia.fril.ui.settings.SavedSearchConditionNotificationSettingsViewModel
import kotlinx.coroutines.launch
import androidx.lifecycle.viewModelScope
import jp.co.ixralia.fril.ui.settings.updateEmailReception

internal class SettingsActionHandler(
    private val onClose: () -> Unit,
    private val viewModel: SavedSearchConditionNotificationSettingsViewModel,
) : (UiEvent) -> Unit {
    override fun invoke(action: UiEvent) {
        when (action) {
            UiEvent.NavigateUp -> onClose()
            UiEvent.EmailChangeHelpClick -> {
                // trySend does not suspend; if the channel cannot take the event right now, the
                // event is dropped.
                viewModel.eventChannel.trySend(EmailReceptionSettingScreenEvent.OpenLoginInfo)
            }
            is UiEvent.CampaignCheck -> {
                viewModel.uiState = viewModel.uiState.copy(campaign = action.isChecked)
                // uiState is replaced before the launch, and the value read back from it is passed
                // on only if it is non-null.
                viewModel.uiState.campaign?.let { newCampaign ->
                    viewModel.viewModelScope.launch {
                        viewModel.updateEmailReception(newCampaign)
                    }
                }
            }
            UiEvent.EMagazineClick -> {
                viewModel.eventChannel.trySend(
                    EmailReceptionSettingScreenEvent.OpenUrl(
                        url = UiString.StringRes(R.string.account_email_reception_setting_magazine_link_url),
                    ),
                )
            }
        }
    }
}
