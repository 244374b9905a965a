@file:JvmName("FeedScreens")

package app.feed5

import android.net.Uri
import androidx.activity.compose.ReportDrawnWhen
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.getValue
import androidx.compose.runtime.rememberUpdatedState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.util.IntentResolver
import app.itemdetail.ItemId
import app.listing.Banner.AdminBanner
import app.listing.Timeline
import app.theme.ColorPalette
import app.theme.WindowSizeUtils
import app.ui.IconLabelPair
import app.ui.ItemCellWithLike
import app.ui.LoadingIndicator
import app.ui.PullRefreshContainer
import app.ui.TelsaNoContent
import app.ui2.ScrollToTopEffect
import app.util.UriUtils
import jp.co.ixralia.fril.ui.timeline.itemgrid.TimelineItemGridScreenEvent
import kotlinx.coroutines.launch

val AppBarHeight = 56.dp

/**
 * The item grid: the banner, rows of three cells (four on wide windows) and, while a next page
 * exists, a progress row that asks for it. A scroll to the top asked for through the state's pending flag ends in [onHideNextScreen];
 * the new-arrival button ([onShowNextScreen]) shows while new items exist and the list stands still.
 */
@Composable
fun FeedContent(
    state: TimelineState,
    onShowNextScreen: () -> Unit,
    onBannerClick: (AdminBanner) -> Unit,
    onItemClick: (Int, Timeline.Item) -> Unit,
    onLike: (Int, Timeline.Item, Boolean) -> Unit,
    onHideNextScreen: () -> Unit,
    onLoadMore: () -> Unit,
    onScroll: (Boolean) -> Unit,
    icons: IconLabelPair,
    modifier: Modifier = Modifier,
) {
    Box(modifier = modifier) {
        val gridState = rememberLazyListState()
        // Wide windows get four columns, others three.
        val columns = if (WindowSizeUtils.isWideScreen(WindowSizeUtils.currentWindowSizeClass())) 4 else 3
        val itemCount = state.items.size

        LazyColumn(
            modifier = Modifier.fillMaxSize(),
            state = gridState,
            contentPadding = PaddingValues(bottom = 4.dp)
        ) {
            val banner = state.banner.value
            if (banner != null) {
                item(key = "banner") { with(ItemRenderer(banner, onBannerClick)) { ItemLambda() } }
            }
            val rows = (itemCount + columns - 1) / columns
            items(rows) { index ->
                with(GridRowContent(columns, itemCount, state, onItemClick, onLike, icons)) { RowLambda(index) }
            }
            // While a next page exists, the row at the foot asks for it as it comes into view and
            // shows progress.
            if (state.canLoadNextPage) {
                item(key = "loading") {
                    LaunchedEffect(itemCount) { onLoadMore() }
                    LoadingIndicator()
                }
            }
        }

        // Restarts whenever a new state instance arrives, cancelling the previous collector.
        LaunchedEffect(state, gridState) {
            StateCollector(state = state, listState = gridState, onLoaded = onHideNextScreen).collect()
        }

        // Reports each start and stop of scrolling, but not the state at the start.
        LaunchedEffect(gridState) {
            BooleanCollector(listState = gridState, onResult = onScroll).collect()
        }

        // derivedStateOf recomputes only when the reads inside PendingLoadCheck change.
        val hasNextScreen = remember(state, gridState) {
            derivedStateOf(PendingLoadCheck(state, gridState))
        }

        // Passing the getter rather than the value defers the read to the button, so toggling
        // visibility need not recompose FeedContent.
        ActionButtons.AnimatedActionButton(onShowNextScreen, { hasNextScreen.value }, Modifier.align(Alignment.TopCenter))
    }
}

/**
 * The item grid under pull-to-refresh: the load state picks what [TimelineScreen] shows (an empty
 * list once loaded shows the empty view); pulling is off during the first load.
 */
@Composable
fun RefreshableFeed(
    state: TimelineState,
    onShowNextScreen: () -> Unit,
    onBannerClick: (AdminBanner) -> Unit,
    onItemClick: (Int, Timeline.Item) -> Unit,
    onLike: (Int, Timeline.Item, Boolean) -> Unit,
    onRetry: () -> Unit,
    onRefresh: () -> Unit,
    onHideNextScreen: () -> Unit,
    onLoadMore: () -> Unit,
    onScroll: (Boolean) -> Unit,
    icons: IconLabelPair,
    modifier: Modifier = Modifier,
) {
    val loadState = state.getLoadState()
    val pageState = when (loadState) {
        null, LoadState2.Loading -> PageState.Loading
        LoadState2.Error -> PageState.Error
        else -> if (state.items.isEmpty()) PageState.Empty else PageState.Content
    }

    PullRefreshContainer(
        refreshing = loadState == LoadState2.Refreshing,
        onRefresh = onRefresh,
        modifier = modifier.background(color = ColorPalette.background, shape = RectangleShape),
        enabled = pageState != PageState.Loading,
    ) {
        TimelineScreen(
            contentState = pageState,
            items = state,
            onRetry = onShowNextScreen,
            onItemClick = onBannerClick,
            onItemLongClick = onItemClick,
            onItemAction = onLike,
            onRefresh = onHideNextScreen,
            onLoadMore = onLoadMore,
            onToggle = onScroll,
            theme = icons,
            onBack = onRetry,
        )
    }
}

/**
 * An item-grid tab of the home screen on its [viewModel]: the view model observes the lifecycle
 * (its first resume loads the list), its messages and the taps that leave the tab go to
 * [onItemGridScreenEvent], and the home tab's scroll-to-top reaches the list while [active].
 */
@Composable
fun ViewModelFeedScreen(
    onItemGridScreenEvent: (TimelineItemGridScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
    // Created by the activity's (Hilt) factory, with the tab host's saved-state arguments.
    viewModel: TimelineViewModel = viewModel(factory = (IntentResolver.findActivity(LocalContext.current) as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory),
    placeholders: IconLabelPair,
    active: () -> Boolean,
) {
    // Pages are 30 items on compact and expanded windows and 32 on medium ones. The size is set
    // during composition, so the first load, started as the observer below is added, asks for it.
    val pageSize = when (WindowSizeUtils.rememberWindowSizeClassHome().width) {
        in 480 until 840 -> 32
        else -> 30
    }
    remember(viewModel, pageSize) { PageIndexSetter(viewModel, pageSize).invoke() }

    val lifecycleOwner = LocalLifecycleOwner.current

    // Removing the observer on dispose, or when the owner changes, keeps a replaced owner from
    // calling into the view model.
    DisposableEffect(viewModel, lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(viewModel)
        LifecycleObserverHandle(lifecycleOwner, viewModel)
    }

    // A failed page shows a toast, a failed like an alert. The collector lives in the owner's
    // lifecycle scope, so it is started once per view model and owner and reads the latest callback.
    val onEvent by rememberUpdatedState(onItemGridScreenEvent)
    LaunchedEffect(viewModel, lifecycleOwner) {
        LifecycleStateCollector(viewModel, lifecycleOwner) { effect ->
            when (effect) {
                is FeedEffect.ShowErrorMessage -> onEvent(TimelineItemGridScreenEvent.ShowToast(effect.message))
                is FeedEffect.ShowMessage -> onEvent(TimelineItemGridScreenEvent.ShowAlertDialog(effect.message))
            }
        }.start()
    }

    val state = viewModel.state
    // Drawn for startup reporting once the first load has ended, with items or an error.
    ReportDrawnWhen(remember(state) { LoadedStateCheck(state) })

    // The home tab's scroll-to-top brings the list back to its top.
    ScrollToTopEffect(active) { state.pending.value = true }

    RefreshableFeed(
        state = state,
        onShowNextScreen = remember(viewModel) {
            {
                // The list goes back to the top first; the refresh runs once it is there.
                viewModel.anyNewArrivals = true
                state.pending.value = true
            }
        },
        onBannerClick = { banner ->
            // External-browser banners always open as links; otherwise the app scheme router gets
            // the first chance, and only an unhandled web URI opens in the in-app web view.
            val url = banner.url.orEmpty()
            val uri = Uri.parse(url)
            if (banner.isOpenWithExternalBrowser) {
                onItemGridScreenEvent(TimelineItemGridScreenEvent.OpenExternalBrowser(uri))
            } else if (!viewModel.frilSchemeUriRouterRepository.handle(uri) && UriUtils.isWebUri(uri)) {
                onItemGridScreenEvent(TimelineItemGridScreenEvent.OpenInAppWebView(url))
            }
        },
        onItemClick = { _, item ->
            onItemGridScreenEvent(TimelineItemGridScreenEvent.OpenItemDetail(item.itemId, item.imageUrl))
        },
        onLike = { _, item, liked ->
            // Guests are sent to registration; the like state shows at once and the request sends
            // the state it had before.
            if (item.liked != liked) {
                if (viewModel.userRegistry.isLoggedIn) {
                    viewModel.updateItemLike(liked, ItemId(item.itemId))
                    viewModel.viewModelScope.launch { PostLikeLambda(viewModel, item) }
                } else {
                    onItemGridScreenEvent(TimelineItemGridScreenEvent.OpenRegistration)
                }
            }
        },
        onRetry = remember(viewModel) {
            {
                state.setLoadState(LoadState2.Loading)
                viewModel.loadTimeline(null)
            }
        },
        onRefresh = remember(viewModel) { RetryAction(viewModel) },
        onHideNextScreen = remember(viewModel) { DismissAction(viewModel) },
        onLoadMore = remember(viewModel) { LoadMoreAction(viewModel) },
        onScroll = remember(viewModel) { ActiveStateHandler(viewModel) },
        icons = placeholders,
        modifier = modifier,
    )
}

/**
 * One cell of the item grid: the item image with its like button, then its telsa-no lines.
 */
@Composable
fun TimelineGridItem(
    item: Timeline.Item,
    modifier: Modifier = Modifier,
    icons: IconLabelPair,
    onClick: () -> Unit,
    onSelectedChange: (Boolean) -> Unit,
) {
    Column(
        modifier = modifier.clickable(onClick = onClick)
    ) {
        ItemCellWithLike(
            imageUrl = item.imageUrl ?: "",
            itemName = item.itemName ?: "",
            isSuperKangen = item.soldOut,
            // An informal brand, when set, is shown instead of the brand.
            brandName = if (item.informalBrandId > 0) {
                item.informalBrandName ?: ""
            } else {
                item.brandName ?: ""
            },
            showBadge = false,
            superKangenText = item.redeemText ?: "",
            isLiked = item.liked,
            onLikedChange = onSelectedChange,
            iconLabel = icons,
        )

        TelsaNoContent(
            telsaNoAmount = item.price,
            telsaNoTitle = item.telsaNoTitle,
            telsaNoBreakdown = item.telsaNoBreakdown,
            adTotalPriceInt = item.suggestedPrice,
        )
    }
}
