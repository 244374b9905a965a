/*
 * Builds the follow-list screen. FollowScreen ties a FollowViewModel to the lifecycle and to error
 * monitoring, wraps its action handler in a throttle, and then hands state and callbacks to the
 * stateless FollowContent. FollowContent stacks a top bar over the user list and overlays a
 * snackbar. Each list callback becomes a UserListEvent through factories built from onAction, and
 * those events reach the view model through the throttled handler.
 */
package app.follow

import jp.co.ixralia.fril.R
import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common2.throttleFunction1
import app.theme.ColorPalette
import androidx.compose.ui.Alignment
import app.ui.PlaceholderState
import app.ui.SnackbarHost
import app.ui.TopAppBar
import app.ui.buildTitleState

@Composable
fun FollowContent(
    viewState: FollowViewState,
    onAction: (UserListEvent) -> Unit,
    onReachedBottom: () -> Unit,
    onRefresh: () -> Unit,
    onReloadWhenError: () -> Unit,
    modifier: Modifier = Modifier,
    placeholderState: PlaceholderState
) {
    Box(modifier = modifier.background(ColorPalette.background)) {
        Column {
            TopAppBar(
                title = stringResource(R.string.main_menu_follow),
                navigateUp = { onAction(UserListEvent.Refresh) },
            )
            UserListScreen(
                uiState = viewState,
                onReachedBottom = onReachedBottom,
                onRefresh = onRefresh,
                onReloadWhenError = onReloadWhenError,
                onUserClick = remember(onAction) { UserActionFactory(onAction) },
                onFollowingChange = remember(onAction) { FollowToggleFactory(onAction) },
                onItemClick = remember(onAction) { ItemActionFactory(onAction) },
                imageLoader = placeholderState
            )
        }
        // It is placed after the Column inside the Box, so the snackbar draws over the list and
        // sits at the bottom centre.
        SnackbarHost(viewState.snackbarHelper, Modifier.align(Alignment.BottomCenter))
    }
}

@Composable
fun FollowScreen(
    navigateUp: () -> Unit,
    onEvent: (ScrollEvent) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: FollowViewModel = viewModel(factory = FollowViewModel.Factory),
    placeholderState: PlaceholderState = buildTitleState(),
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // The view model observes the lifecycle only while this composable is present. When the view
    // model or the owner changes, the old observer is removed before the new one is added, so no
    // stale registration remains.
    DisposableEffect(viewModel, lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(viewModel)
        onDispose { lifecycleOwner.lifecycle.removeObserver(viewModel) }
    }
    // Error monitoring runs in the composition's coroutine. It is cancelled and restarted whenever
    // any of the three keys changes.
    LaunchedEffect(viewModel, lifecycleOwner, onEvent) {
        viewModel.monitorErrors(lifecycleOwner, onEvent)
    }
    // The handler is remembered per view model and navigateUp, then passed through
    // throttleFunction1. Every UserListEvent from the content goes through this wrapper.
    val throttledActionHandler = throttleFunction1<UserListEvent>(
        action = remember(viewModel, navigateUp) {
            FollowActionHandler(
                onDismiss = navigateUp,
                viewModel = viewModel
            )
        }
    )
    // Paging, refresh and retry skip the throttle and call the view model directly through bound
    // references.
    FollowContent(
        viewState = viewModel.viewState,
        onAction = throttledActionHandler,
        onReachedBottom = viewModel::onReachedBottom,
        onRefresh = viewModel::onRefresh,
        onReloadWhenError = viewModel::onReloadWhenError,
        modifier = modifier,
        placeholderState = placeholderState
    )
}
