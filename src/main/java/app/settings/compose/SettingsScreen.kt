/*
 * Compose entry point for the email reception settings screen. SettingsScreen ties the view model
 * to the host lifecycle with a disposable observer effect and with a launched collector that
 * forwards screen events to onEvent. It then renders EmailReceptionContent from viewModel.uiState.
 * UI events go through a throttled SettingsActionHandler built from navigateUp and the view model.
 * EmailReceptionContent draws a top bar over a crossfading body that shows the loading form until
 * user info is present.
 */
package app.settings.compose

import jp.co.ixralia.fril.R
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.compose.ui.zIndex
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common2.throttleFunction1
import app.messaging.UiString
import app.ui.TopAppBar
import jp.co.ixralia.fril.ui.settings.EmailReceptionSettingScreenEvent
import jp.co.ixralia.fril.ui.settings.SavedSearchConditionNotificationSettingsViewModel

@Composable
public fun SettingsScreen(
    navigateUp: () -> Unit,
    onEvent: (EmailReceptionSettingScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SavedSearchConditionNotificationSettingsViewModel = viewModel(),
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, viewModel) { LifecycleObserverEffect(lifecycleOwner, viewModel).invoke(this) }
    LaunchedEffect(viewModel, lifecycleOwner) { StateCollector(viewModel, lifecycleOwner, onEvent).invoke(this) }

    EmailReceptionContent(
        uiState = viewModel.uiState,
        onEvent = throttleFunction1(SettingsActionHandler(navigateUp, viewModel)),
        modifier = modifier,
    )
}

@Composable
public fun EmailReceptionContent(
    uiState: EmailReceptionSettingUiState,
    onEvent: (UiEvent) -> Unit,
    modifier: Modifier,
) {
    Column(modifier = modifier) {
        TopAppBar(
            title = stringResource(R.string.email_reception_setting_title),
            navigateUp = { onEvent(UiEvent.NavigateUp) },
            modifier = Modifier.zIndex(1f),
        )

        // Empty means the mail is still the default blank raw string or campaign is unknown; a
        // loaded StringRes hint counts as present.
        val isUserInfoEmpty = uiState.mail == UiString.RawString("") || uiState.campaign == null

        // Switching between the loading and loaded forms fades over 400 ms.
        Crossfade(
            targetState = isUserInfoEmpty,
            animationSpec = tween(400),
        ) { isEmpty ->
            SettingsActionsContent(isLoading = isEmpty, uiState = uiState, onAction = onEvent)
        }
    }
}
