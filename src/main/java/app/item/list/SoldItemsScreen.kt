package app.item.list

import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common2.throttleFunction1
import app.ui.PlaceholderState
import app.ui.buildTitleState

@Composable
fun SoldItemsScreen(
    navigateUp: () -> Unit,
    onEvent: (ItemEvent) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: LikedItemsViewModel = viewModel(),
    placeholderState: PlaceholderState = buildTitleState(),
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    val snackbarHelper = viewModel.snackbarHelper
    // Keyed on the owner and view model so a new lifecycle owner or view model gets a fresh
    // handler instead of one bound to the old pair.
    val lifecycleHandler = remember(lifecycleOwner, viewModel) {
        LifecycleEffectHandler(lifecycleOwner, viewModel)
    }
    DisposableEffect(viewModel, lifecycleOwner, lifecycleHandler)
    // Rebuilt whenever onEvent changes, so events never go to a stale callback.
    val itemEntry = remember(viewModel, lifecycleOwner, onEvent) {
        ItemEntry(viewModel, lifecycleOwner, onEvent, null)
    }
    LaunchedEffect(viewModel, lifecycleOwner, onEvent, itemEntry)
    val listAction = remember(navigateUp, viewModel) {
        ListActionHandler(navigateUp, viewModel)
    }
    // A window of zero is passed, so list actions go through the throttle wrapper with no delay
    // between them.
    val throttled = throttleFunction1(0, listAction)
    val sellStatus = viewModel.sellStatus
    // The two integers are Android resource ids, passed as they are.
    ItemListScreen(
        2131952429,
        2131952605,
        viewModel::getUiState,
        snackbarHelper,
        throttled,
        viewModel::onReachedBottom,
        viewModel::onRefresh,
        viewModel::onReloadWhenError,
        viewModel::onScrollToTop,
        true,
        modifier,
        sellStatus,
        viewModel::onPageSelected,
        placeholderState,
    )
}
