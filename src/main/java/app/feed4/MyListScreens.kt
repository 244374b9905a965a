/*
 * Connects MyListTabViewModel to the list screen. MyListRoute keeps the view model registered as a
 * lifecycle observer while it stays in composition and forwards events from the view model's
 * channel to the caller. It also passes the view model's state and handlers down to MyListScreen.
 * MyListScreen places the list in a pull-to-refresh container and can overlay a discard dialog
 * hosted in a ViewModelHost.
 */
package app.feed4

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import kotlinx.coroutines.flow.receiveAsFlow
import app.common2.ViewModelHost
import app.common2.rememberEventHandler
import app.ui.PlaceholderState
import app.ui.PullRefreshContainer
import app.ui.dialog.DiscardConfirmDialog

/**
 * Pull-to-refresh list (refreshing while state.isExpanded). The order-setting dialog is shown only
 * while state.isLoading is true, and it is dismissed through onDismissOrderSettingDialog.
 */
@Composable
fun MyListScreen(
    state: FilterState,
    onRefresh: () -> Unit,
    onEvent: (ListEntry) -> Unit,
    onOrderSettingButtonClick: () -> Unit,
    onDismissOrderSettingDialog: () -> Unit,
    modifier: Modifier = Modifier,
    placeholders: PlaceholderState,
    shouldScrollToTop: () -> Boolean
) {
    PullRefreshContainer(
        refreshing = state.isExpanded,
        onRefresh = onRefresh,
        modifier = modifier,
        content = {
            MyListContent(
                state = state,
                onEvent = onEvent,
                placeholders = placeholders,
                onOrderSettingButtonClick = onOrderSettingButtonClick,
                shouldScrollToTop = shouldScrollToTop
            )
        }
    )
    if (state.isLoading) {
        ViewModelHost {
            DiscardConfirmDialog(onDismiss = onDismissOrderSettingDialog)
        }
    }
}

@Composable
fun MyListRoute(
    onMyListScreenEvent: (MyListScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: MyListTabViewModel = viewModel(factory = MyListTabViewModel.Factory),
    placeholders: PlaceholderState,
    active: () -> Boolean
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on both the view model and the owner, so if either changes, the old registration is
    // removed through LifecycleObserverDisposable before the new one is added, and a lifecycle
    // that is no longer current does not keep the view model registered.
    DisposableEffect(viewModel, lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(viewModel)
        LifecycleObserverDisposable(lifecycleOwner, viewModel)
    }
    // Screen events are collected only while the lifecycle is at least STARTED, the default
    // for flowWithLifecycle, so none are handled in the background. Collection restarts if
    // onMyListScreenEvent changes.
    LaunchedEffect(viewModel, lifecycleOwner, onMyListScreenEvent) {
        viewModel.eventChannel.receiveAsFlow()
            .flowWithLifecycle(lifecycleOwner.lifecycle)
            .collect { onMyListScreenEvent(it) }
    }
    // Remembered per view model, so the lambda given to rememberEventHandler stays the same object
    // across recompositions instead of being recreated each time.
    val onUiEvent = remember(viewModel) {
        { event: ListEntry -> viewModel.onEvent(event) }
    }
    // The method references bind this view model's handlers, and the caller's active check is
    // passed through as shouldScrollToTop.
    MyListScreen(
        state = viewModel.uiState,
        onRefresh = viewModel::onRefresh,
        onOrderSettingButtonClick = viewModel::onOrderSettingButtonClick,
        onDismissOrderSettingDialog = viewModel::onDismissOrderSettingDialog,
        onEvent = rememberEventHandler(onUiEvent),
        modifier = modifier,
        placeholders = placeholders,
        shouldScrollToTop = active
    )
}
