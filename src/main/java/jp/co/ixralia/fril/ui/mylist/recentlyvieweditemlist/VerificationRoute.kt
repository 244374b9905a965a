/*
 * Connects the recently viewed list's view model to a shared item list screen. A lifecycle hook
 * and an event collector, both keyed on the lifecycle owner and view model, restart when either
 * changes. Every list action, including the up button, goes through one ItemListActionHandler
 * built from onBack and the view model. The same load-more function serves both reaching the
 * bottom and retrying after an error.
 */
package jp.co.ixralia.fril.ui.mylist.recentlyvieweditemlist

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.lifecycle.viewmodel.compose.viewModel
import app.recentitems.ItemClickMapper
import app.recentitems.ItemEvent
import app.recentitems.ItemEventCollector
import app.recentitems.ItemListActionHandler
import app.recentitems.ItemListScreen
import app.recentitems.LifecycleObserverEffect
import app.recentitems.LikedChangeMapper
import app.recentitems.ListAction
import app.recentitems.RefreshFunctionRef
import app.ui.PlaceholderState
import app.ui.SnackbarHost
import app.ui.TopAppBar
import app.ui.buildTitleState
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.components.Shimmer

/**
 * The recently viewed item list: a bar whose up button calls [onBack] and the items, loaded a page
 * at a time as the list reaches its end; an item to open goes to [onEvent].
 */
@Composable
fun VerificationRoute(
    onBack: () -> Unit,
    onEvent: (ItemEvent) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: RecentlyViewedItemListViewModel = viewModel(factory = RecentlyViewedItemListViewModel.Factory),
    placeholderState: PlaceholderState = buildTitleState(),
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Remembered per owner and view model, so a new effect object is made only when one of them
    // changes.
    val lifecycleEffect = remember(lifecycleOwner, viewModel) { LifecycleObserverEffect(lifecycleOwner, viewModel) }
    // lifecycleEffect is passed as the effect itself; when any key changes, its previous run is
    // disposed and it runs again.
    DisposableEffect(viewModel, lifecycleOwner, lifecycleEffect)
    // Collection restarts whenever onEvent changes identity, so a caller's lambda that is not
    // remembered restarts it on each recomposition.
    LaunchedEffect(viewModel, lifecycleOwner, onEvent) {
        ItemEventCollector(viewModel, lifecycleOwner, onEvent).collect()
    }
    // The up button sends ListAction.Dismissed through this handler instead of calling onBack
    // directly.
    val onAction = remember(onBack, viewModel) { ItemListActionHandler(onBack, viewModel) }
    // The same reference serves reaching the bottom and retrying after an error.
    val loadMore = remember(viewModel) { RefreshFunctionRef(viewModel) }
    Box(modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            TopAppBar(
                title = stringResource(R.string.mypage_account_recently_viewed_item_list),
                navigateUp = { onAction(ListAction.Dismissed) },
            )
            // The placeholder cards shimmer while the first page loads.
            Shimmer {
                // Pull-to-refresh calls load(true), while reaching the bottom and retrying after
                // an error share loadMore.
                ItemListScreen(
                    uiState = viewModel.stateMachine.uiState,
                    onReachedBottom = loadMore,
                    onRefresh = { viewModel.stateMachine.load(true) },
                    onReloadWhenError = loadMore,
                    onItemClick = remember(onAction) { ItemClickMapper(onAction) },
                    onLikedChange = remember(onAction) { LikedChangeMapper(onAction) },
                    placeholderState = placeholderState,
                )
            }
        }
        // Placed in the Box after the list, so the snackbar is drawn over the list at the bottom.
        SnackbarHost(viewModel.snackbarHelper, Modifier.align(Alignment.BottomCenter))
    }
}
