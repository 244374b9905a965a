/*
 * Connects SearchConditionViewModel to the notification settings UI. SavedSearchScreen registers
 * the view model as a lifecycle observer while it is composed. It relays events from the view
 * model's channel to onEvent while the lifecycle is at least STARTED, and passes the view model's
 * state and handlers down. NotificationSettingsContent owns the dialog flag and shows
 * ConditionListContent inside a Crossfade keyed on the loading flag, so a change in loading fades
 * between two renderings over 400 ms.
 */
package app.settings.compose

import app.ui.TopAppBar
import app.search.NotificationFrequency
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.zIndex
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.activity.compose.LocalOnBackPressedDispatcherOwner
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * Saved search notification settings screen.
 */
@Composable
fun SavedSearchScreen(
    onEvent: (SettingsEvent) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: SearchConditionViewModel = viewModel()
) {
    // Read during composition, so the effects below restart when the lifecycle owner changes.
    val lifecycleOwner = LocalLifecycleOwner.current

    // The view model observes the lifecycle of the screen
    DisposableEffect(viewModel, lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(viewModel)
        // Compose disposes this before the effect re-runs or leaves composition, so the previous
        // registration is removed before a new one is added.
        LifecycleObserverDisposable(lifecycleOwner, viewModel)
    }

    // Forward view model events to the caller while the screen is active
    LaunchedEffect(viewModel, lifecycleOwner, onEvent) {
        // receiveAsFlow gives each event to a single collector. flowWithLifecycle stops collecting
        // below STARTED and starts again when the lifecycle returns to STARTED.
        viewModel.eventChannel.receiveAsFlow()
            .flowWithLifecycle(lifecycleOwner.lifecycle)
            .collect { onEvent(it) }
    }

    // The method references are bound to this viewModel instance, so state changes go straight to
    // it.
    NotificationSettingsContent(
        savedSearchConditionNotificationSettingsUiState = viewModel.uiState,
        onChangeNewNotification = viewModel::onChangeNewNotification,
        onChangeSavedSearchCondition = viewModel::onChangeSavedSearchCondition,
        onChangeNotificationFrequency = viewModel::onChangeNotificationFrequency,
        modifier = modifier
    )
}

/**
 * Content composable for the notification settings screen.
 */
@Composable
fun NotificationSettingsContent(
    savedSearchConditionNotificationSettingsUiState: SavedSearchNotificationUiState,
    onChangeNewNotification: (Boolean) -> Unit,
    onChangeSavedSearchCondition: (Long, Int, Boolean) -> Unit,
    onChangeNotificationFrequency: (Long, NotificationFrequency) -> Unit,
    modifier: Modifier = Modifier
) {
    // Starts false and survives recomposition, but not leaving composition.
    val showDialog = remember { mutableStateOf(false) }
    // This is null when no dispatcher owner is provided, in which case the up button does nothing.
    val onBackPressedDispatcher = LocalOnBackPressedDispatcherOwner.current?.onBackPressedDispatcher

    androidx.compose.foundation.layout.Column(
        modifier = modifier
    ) {
        val title = stringResource(id = 2131952661)
        // zIndex 1 draws the app bar above the crossfading content next to it in the Column.
        TopAppBar(
            title = title,
            navigateUp = {
                onBackPressedDispatcher?.onBackPressed()
            },
            modifier = Modifier.zIndex(1f)
        )

        // Animated content for loading state
        Crossfade(
            targetState = savedSearchConditionNotificationSettingsUiState.loading,
            animationSpec = tween(400)
        ) { isLoading: Boolean ->
            ConditionListContent(
                isLoading = isLoading,
                uiState = savedSearchConditionNotificationSettingsUiState,
                onChangeNewNotification = onChangeNewNotification,
                showDialog = showDialog,
                onChangeSavedSearchCondition = onChangeSavedSearchCondition,
                onChangeNotificationFrequency = onChangeNotificationFrequency
            )
        }
    }
}
