package app.item.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common2.throttleFunction1
import app.ui.PlaceholderState
import app.ui.rememberPlaceholderState
import sell.SellStatus

@Composable
fun ItemListRoute(
    navigateUp: () -> Unit,
    onEvent: (SellStatus) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: ItemSoldStatusViewModel = viewModel(),
    placeholderState: PlaceholderState = rememberPlaceholderState(),
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on both view model and owner, so a change of either removes the observer from the old
    // lifecycle before adding it to the new one.
    DisposableEffect(viewModel, lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(viewModel)
        LifecycleDisposable(lifecycleOwner, viewModel)
    }
    LaunchedEffect(viewModel, lifecycleOwner, onEvent) {
        // Collection pauses below STARTED, so events emitted while in the background wait instead
        // of triggering navigation off screen.
        viewModel.event.flowWithLifecycle(lifecycleOwner.lifecycle).collect { onEvent(it) }
    }
    // Back is handled here through navigateUp and never reaches the view model.
    val onClickAction: (ItemAction) -> Unit = { action ->
        if (action == ItemAction.Back) {
            navigateUp()
        } else {
            viewModel.onClickAction(action)
        }
    }

    ItemListScreen(
        titleResId = R.string.title_liked_items,
        emptyMessageResId = R.string.liked_items_empty,
        uiState = viewModel::getUiState,
        snackbarHostState = viewModel.snackbarHostState,
        onClickAction = throttleFunction1(onClickAction),
        onReachedBottom = viewModel::onReachedBottom,
        onRefresh = viewModel::onRefresh,
        onReloadWhenError = viewModel::onReloadWhenError,
        onScrollToTop = viewModel::onScrollToTop,
        showBottomBar = false,
        modifier = modifier,
        sellStatus = viewModel.currentPageType(),
        onPageSelected = viewModel::onPageSelected,
        placeholderState = placeholderState,
    )
}
