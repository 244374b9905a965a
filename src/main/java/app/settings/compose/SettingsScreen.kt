package app.settings.compose

import S0.j_2
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common2.throttleFunction1
import app.messaging.UiString
import app.auth.ui.ForwardingLambda
import app.ui.TopAppBar
import jp.co.ixralia.fril.ui.settings.SavedSearchConditionNotificationSettingsViewModel

@Composable
public fun SettingsScreen(
    navigateUp: () -> Unit,
    onEvent: (SettingKey) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SavedSearchConditionNotificationSettingsViewModel = viewModel(),
) {
    // The lifecycle owner is read once and shared, so the observer and the collector follow the
    // same lifecycle.
    val lifecycleOwner = LocalLifecycleOwner.current
    LifecycleObserverEffect(lifecycleOwner = lifecycleOwner, viewModel = viewModel)
    StateCollector(viewModel = viewModel, lifecycleOwner = lifecycleOwner, onEvent = onEvent)

    // Throttled so repeated taps within the throttle window reach the view model only once.
    EmailReceptionContent(
        uiState = viewModel.uiState,
        onEvent = SettingsActionHandler(navigateUp, viewModel).throttleFunction1(),
        modifier = modifier,
    )
}

@Composable
public fun EmailReceptionContent(
    uiState: EmailReceptionSettingUiState,
    onEvent: (SettingKey) -> Unit,
    modifier: Modifier,
) {
    Column(modifier = modifier) {
        TopAppBar(
            title = stringResource(R.string.email_reception_setting_title),
            navigateUp = ForwardingLambda(onEvent, 1),
            modifier = j_2.a(Modifier),
        )

        // The user info counts as empty while the mail is still the empty default or the campaign
        // flag has not loaded.
        val isUserInfoEmpty = uiState.mail == UiString.RawString("") || uiState.campaign == null

        // Cross-fades over 400 ms when the user info switches between empty and loaded.
        Crossfade(
            targetState = isUserInfoEmpty,
            animationSpec = tween(400),
        ) {
            RecordBuilder(uiState = uiState, onEvent = onEvent)
        }
    }
}
