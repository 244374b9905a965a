package app.feed5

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
import androidx.compose.runtime.SideEffect
import androidx.compose.runtime.derivedStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.RectangleShape
import androidx.compose.ui.unit.dp
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.action.rememberActionHandler
import app.listing.Timeline
import app.theme.ColorPalette
import app.theme.ListDimens
import app.theme.WindowSizeUtils
import app.feed5.BooleanCollector
import app.ui.ItemCellConfig
import app.ui.ItemCellWithLike
import app.ui.TelsaNoContent
import app.ui.PullRefreshContainer
import app.ui2.ScrollToTopEffect

object FeedScreens {

    val AppBarHeight = 56.dp

    /**
     * 纯展示层：上报滚动状态与滚动事件，不依赖 ViewModel。
     */
    @Composable
    fun FeedContent(
        state: TimelineState,
        onShowNextScreen: () -> Unit,
        onItemClick: (Timeline.Item) -> Unit,
        onLike: (String, Boolean) -> Unit,
        onStartProcess: (Timeline.Item, Int, Int) -> Unit,
        onHideNextScreen: () -> Unit,
        onLoadMore: () -> Unit,
        onScroll: (Boolean) -> Unit,
        cellConfig: ItemCellConfig,
        modifier: Modifier = Modifier
    ) {
        Box(modifier = modifier) {
            val gridState = rememberLazyListState()
            val columns = ListDimens.maxContentWidth

            LazyColumn(
                modifier = Modifier.fillMaxSize(),
                state = gridState,
                contentPadding = PaddingValues(vertical = 4.dp)
            ) {
                FeedListBuilder(
                    state = state,
                    columns = columns,
                    onItemClick = onItemClick,
                    onLike = onLike,
                    onStartProcess = onStartProcess,
                    cellConfig = cellConfig
                )
            }

            // Restarts whenever a new state instance arrives, cancelling the previous collector.
            LaunchedEffect(state) {
                StateCollector(
                    state = state,
                    gridState = gridState,
                    onResult = onHideNextScreen
                )
            }

            // 触底加载更多
            if (state.autoLoadMore) {
                // Composed conditionally, so turning autoLoadMore off removes the collector and
                // stops further onLoadMore calls.
                BooleanCollector(
                    listState = gridState,
                    onResult = onLoadMore
                )
            }

            // 滚动状态监听
            LaunchedEffect(gridState) {
                // Reports every change of isScrollInProgress; snapshotFlow skips equal consecutive
                // values, so onScroll sees alternating true and false.
                snapshotFlow { gridState.isScrollInProgress }.collect { onScroll(it) }
            }

            // Keyed on both state and gridState so a new state object rebuilds the derived value;
            // derivedStateOf then recomputes only when the snapshot reads inside PendingLoadCheck
            // change, not on every frame.
            val hasNextScreen = remember(state, gridState) {
                derivedStateOf {
                    PendingLoadCheck(state, gridState)
                }
            }

            // Passing the getter rather than the value defers the read to the button, so toggling
            // visibility need not recompose FeedContent.
            ActionButtons.AnimatedActionButton(onShowNextScreen, hasNextScreen::value, null)
        }
    }

    /**
     * 带下拉刷新包装
     */
    @Composable
    fun RefreshableFeed(
        state: TimelineState,
        onShowNextScreen: () -> Unit,
        onItemClick: (Timeline.Item) -> Unit,
        onLike: (String, Boolean) -> Unit,
        onStartProcess: (Timeline.Item, Int, Int) -> Unit,
        onLoadError: () -> Unit,
        onRefresh: () -> Unit,
        onHideNextScreen: () -> Unit,
        onLoadMore: () -> Unit,
        onScroll: (Boolean) -> Unit,
        cellConfig: ItemCellConfig,
        modifier: Modifier
    ) {
        // Null is treated like first loading, so the pull indicator stays disabled until a load
        // state exists. Refreshing and LoadingMore keep existing items visible; only an empty list
        // shows the empty marker.
        val compositionState = when (state.loadState) {
            null, LoadState2.Loading -> ComponentHostMarker.Loading
            LoadState2.Refreshing, LoadState2.LoadingMore, LoadState2.Idle ->
                if (state.items.isEmpty()) ComponentHostMarker.Empty else ComponentHostMarker.Content
            LoadState2.Error -> ComponentHostMarker.Error
        }
        val isRefreshing = state.loadState == LoadState2.Refreshing
        // 首次加载时不允许下拉刷新
        val refreshEnabled = compositionState != ComponentHostMarker.Loading

        PullRefreshContainer.pullRefreshBox(
            isRefreshing = isRefreshing,
            enabled = refreshEnabled,
            onRefresh = onRefresh,
            modifier = modifier.background(
                color = ColorPalette.background,
                shape = RectangleShape
            )
        ) {
            // FeedContent, with its list state and collectors, is composed only for Content;
            // switching to Empty, Error or Loading discards the scroll position.
            if (compositionState == ComponentHostMarker.Content) {
                FeedContent(
                    state = state,
                    onShowNextScreen = onShowNextScreen,
                    onItemClick = onItemClick,
                    onLike = onLike,
                    onStartProcess = onStartProcess,
                    onHideNextScreen = onHideNextScreen,
                    onLoadMore = onLoadMore,
                    onScroll = onScroll,
                    cellConfig = cellConfig
                )
            }
        }
    }

    /**
     * 将列表交互转换为 action 并分发
     */
    @Composable
    fun FeedRoute(
        state: TimelineState,
        onAction: (FeedAction) -> Unit,
        onRefresh: () -> Unit,
        onHideNextScreen: () -> Unit,
        onLoadMore: () -> Unit,
        onScroll: (Boolean) -> Unit,
        modifier: Modifier = Modifier,
        cellConfig: ItemCellConfig,
        onScrollToTopHandled: () -> Unit
    ) {
        RefreshableFeed(
            state = state,
            onShowNextScreen = { onAction(FeedAction.ScrollToTop) },
            onItemClick = { item -> onAction(FeedAction.ItemClick(item)) },
            onLike = { id, liked -> onAction(FeedAction.Like(id, liked)) },
            onStartProcess = { item, row, column -> onAction(FeedAction.StartProcess(item, row, column)) },
            onLoadError = { onAction(FeedAction.Retry) },
            onRefresh = onRefresh,
            onHideNextScreen = onHideNextScreen,
            onLoadMore = onLoadMore,
            onScroll = onScroll,
            cellConfig = cellConfig,
            modifier = modifier
        )
        // Both this external request and the action button funnel into the same ScrollToTop
        // action.
        ScrollToTopEffect(onScrollToTopHandled) {
            onAction(FeedAction.ScrollToTop)
        }
    }

    /**
     * 完整的页面入口，连接 ViewModel
     */
    @Composable
    fun FeedScreen(
        onEvent: (FeedUiEvent) -> Unit,
        modifier: Modifier = Modifier,
        viewModel: FeedViewModel = viewModel(),
        cellConfig: ItemCellConfig,
        onScrollToTopHandled: () -> Unit
    ) {
        val lifecycleOwner = LocalLifecycleOwner.current

        // The view model observes the lifecycle directly; removing it on dispose, or when the
        // owner changes, keeps a replaced owner from holding and calling into the old view model.
        DisposableEffect(viewModel, lifecycleOwner) {
            lifecycleOwner.lifecycle.addObserver(viewModel)
            onDispose {
                lifecycleOwner.lifecycle.removeObserver(viewModel)
            }
        }

        // Collection runs only while the lifecycle is at least STARTED and is cancelled below it,
        // so events emitted in the background are not delivered to onEvent until the screen starts
        // again; restarting the effect when onEvent changes avoids calling a stale callback.
        LaunchedEffect(viewModel, lifecycleOwner, onEvent) {
            lifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                viewModel.events.collect { onEvent(it) }
            }
        }

        // 按窗口宽度决定每页加载数量
        val pageSize = when (WindowSizeUtils.rememberWindowSizeClassHome().width) {
            in 0 until 480 -> 30
            in 480 until 840 -> 32
            else -> 30
        }
        // Runs after every successful composition, so updatePageSize receives the current value
        // each time, not only when the width class changes; it must tolerate repeated equal
        // values.
        SideEffect {
            viewModel.updatePageSize(pageSize)
        }

        // Remembered per view model so the handler keeps a stable identity across recompositions.
        val onViewModelAction: (FeedAction) -> Unit = remember(viewModel) {
            { action -> viewModel.onAction(action) }
        }

        val state = viewModel.state
        // Marks the screen as fully drawn for startup reporting once the first non-empty item list
        // is composed.
        ReportDrawnWhen { state.items.isNotEmpty() }

        val actionHandler = rememberActionHandler(onViewModelAction)

        FeedRoute(
            state = state,
            onAction = actionHandler,
            onRefresh = viewModel::onRefresh,
            onHideNextScreen = viewModel::onScrollToTopEnd,
            onLoadMore = viewModel::onReachedBottom,
            onScroll = viewModel::onScrollStateChanged,
            modifier = modifier,
            cellConfig = cellConfig,
            onScrollToTopHandled = onScrollToTopHandled
        )
    }

    /**
     * 单个商品卡片：可点击，包含点赞与积分返还信息
     */
    @Composable
    fun LabeledTextField(
        item: Timeline.Item,
        onItemClick: () -> Unit,
        onLike: (Boolean) -> Unit,
        modifier: Modifier = Modifier,
        cellConfig: ItemCellConfig
    ) {
        Column(
            modifier = modifier.clickable(onClick = onItemClick)
        ) {
            ItemCellWithLike(
                imageUrl = item.imageUrl ?: "",
                name = item.itemName ?: "",
                showLowestPriceIcon = item.soldOut,
                brand = if (item.informalBrandId > 0) {
                    item.informalBrandName ?: ""
                } else {
                    item.brandName ?: ""
                },
                showTryButton = false,
                likeCount = item.redeemText ?: "",
                isLiked = item.liked,
                onLike = onLike,
                cellConfig = cellConfig
            )

            TelsaNoContent(
                title = item.telsaNoTitle,
                breakdown = item.telsaNoBreakdown,
                note = item.telsaNoNote,
                points = item.telsaNoPoints
            )
        }
    }

}
