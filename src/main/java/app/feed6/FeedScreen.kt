package app.feed6

import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.LocalContentAlpha
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.snapshotFlow
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.itemsIndexed
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.foundation.layout.Box
import androidx.compose.ui.Alignment
import androidx.compose.ui.res.stringResource
import jp.co.ixralia.fril.R
import androidx.compose.ui.Modifier
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import app.util.IntentResolver
import app.common2.throttleFunction1
import app.listing.Timeline
import app.theme.ColorPalette
import app.theme.rememberSpanCount
import app.ui.ItemCellWithLike
import app.ui.IconLabelPair
import app.ui.TelsaNoContent
import app.ui.PullRefreshContainer
import app.ui2.ScrollToTopEffect
import jp.co.ixralia.fril.ui.timeline.recommendation.TimelineRecommendationScreenEvent
import kotlinx.coroutines.flow.filter

val paddingSmall = 16f
val paddingLarge = 56f
@Composable
fun LoadingIndicator()
{
    // Lowers the content alpha for the indicator only; the override does not reach siblings
    // outside this provider.
    CompositionLocalProvider(LocalContentAlpha provides 0.54f)
    {
        CircularProgressIndicator()
    }
}
/**
 * A single row in the discovery feed: the item cell with its like state, followed
 * by the item's point-back information. The whole row is clickable.
 */
@Composable
fun FeedItem(
    item: Timeline.Item,
    onLike: (Boolean) -> Unit,
    onClick: () -> Unit,
    placeholder: IconLabelPair,
    modifier: Modifier,
)
{
    Column(modifier = modifier.clickable(onClick = onClick))
    {
        ItemCellWithLike(
            imageUrl = item.imageUrl ?: "",
            itemName = item.itemName ?: "",
            isSuperKangen = item.soldOut,
            // An informal brand, when set, is shown instead of the brand.
            brandName = (if (item.informalBrandId > 0) item.informalBrandName else item.brandName) ?: "",
            showBadge = false,
            superKangenText = item.redeemText ?: "",
            isLiked = item.liked,
            onLikedChange = onLike,
            iconLabel = placeholder,
        )
        TelsaNoContent(
            telsaNoAmount = item.price,
            telsaNoTitle = item.telsaNoTitle,
            telsaNoBreakdown = item.telsaNoBreakdown,
            adTotalPriceInt = item.suggestedPrice,
        )
    }
}
/**
 * Home feed. Binds [viewModel] to the lifecycle, forwards its effects to [onRecommendationScreenEvent]
 * and renders its state; the home tab's scroll-to-top reaches it while [active].
 */
@Composable
fun FeedScreen(
    onRecommendationScreenEvent: (TimelineRecommendationScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
    // Created by the activity's (Hilt) factory, with the tab host's saved-state arguments.
    viewModel: FeedViewModel = viewModel(factory = (IntentResolver.findActivity(LocalContext.current) as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory),
    placeholders: IconLabelPair,
    active: () -> Boolean,
)
{
    val lifecycleOwner = LocalLifecycleOwner.current
    // The view model observes the lifecycle itself; removing it on dispose keeps a replaced owner
    // or view model from holding a stale observer.
    DisposableEffect(viewModel, lifecycleOwner)
    {
        lifecycleOwner.lifecycle.addObserver(viewModel)
        onDispose { lifecycleOwner.lifecycle.removeObserver(viewModel) }
    }
    LaunchedEffect(viewModel, lifecycleOwner, onRecommendationScreenEvent)
    {
        // flowWithLifecycle stops collecting below STARTED, so effects emitted while the screen is
        // in the background are not delivered to onRecommendationScreenEvent until it is started again.
        viewModel.effect.flowWithLifecycle(lifecycleOwner.lifecycle).collect { onRecommendationScreenEvent(it) }
    }
    // Other UI events pass through one throttle, so rapid repeats such as double taps reach the view
    // model as fewer events. Item-shown and like events, refresh, scroll-to-top end and bottom-reached
    // callbacks bypass it.
    val throttledEvent = throttleFunction1 { event: FeedEvent ->
        viewModel.onEvent(event)
    }

    RefreshableContent(
        state = viewModel.state,
        onEvent = { event ->
            if (event is FeedEvent.ItemShown || event is FeedEvent.ItemLiked) viewModel.onEvent(event) else throttledEvent(event)
        },
        onRefresh = viewModel::onRefresh,
        onScrollToTopEnd = viewModel::onScrollToTopEnd,
        onReachedBottom = viewModel::onReachedBottom,
        modifier = modifier,
        placeholder = placeholders,
        active = active,
    )
}
/**
 * Stateless body of the feed screen. Turns UI callbacks into [FeedEvent]s.
 */
@Composable
internal fun RefreshableContent(
    state: FeedState,
    onEvent: (FeedEvent) -> Unit,
    onRefresh: () -> Unit,
    onScrollToTopEnd: () -> Unit,
    onReachedBottom: () -> Unit,
    modifier: Modifier = Modifier,
    placeholder: IconLabelPair,
    active: () -> Boolean,
)
{
    StateContent(
        state = state,
        onItemShown = { item -> onEvent(FeedEvent.ItemShown(item)) },
        onItemAction = { index, item -> onEvent(FeedEvent.ItemClicked(index, item)) },
        onHeaderClick = { onEvent(FeedEvent.HeaderClicked) },
        onItemLike = { item, liked -> onEvent(FeedEvent.ItemLiked(item, liked)) },
        onBrandClick = { index, item -> onEvent(FeedEvent.BrandClicked(index, item)) },
        onShopClick = { index, item -> onEvent(FeedEvent.ShopClicked(index, item)) },
        onTagClick = { index, item, tag -> onEvent(FeedEvent.TagClicked(index, item, tag)) },
        onRetry = { onEvent(FeedEvent.Retry) },
        onRefresh = onRefresh,
        onScrollToTopEnd = onScrollToTopEnd,
        onReachedBottom = onReachedBottom,
        placeholder = placeholder,
        modifier = modifier,
    )
    // The home tab's scroll-to-top reaches the feed as ScrolledToTop through the throttled path.
    ScrollToTopEffect(enabled = active)
    {
        onEvent(FeedEvent.ScrolledToTop)
    }
}
@Composable
fun StateContent(
    state: FeedState,
    onItemShown: (Timeline.Item) -> Unit,
    onItemAction: (Int, Timeline.Item) -> Unit,
    onHeaderClick: () -> Unit,
    onItemLike: (Timeline.Item, Boolean) -> Unit,
    onBrandClick: (Int, Timeline.Item) -> Unit,
    onShopClick: (Int, Timeline.Item) -> Unit,
    onTagClick: (Int, Timeline.Item, String) -> Unit,
    onRetry: () -> Unit,
    onRefresh: () -> Unit,
    onScrollToTopEnd: () -> Unit,
    onReachedBottom: () -> Unit,
    placeholder: IconLabelPair,
    modifier: Modifier,
)
{
    // No status yet counts as loading.
    val contentState = when (state.status)
    {
        // Only Loaded, Refreshing and LoadingMore show the list; Refreshing and LoadingMore keep
        // existing items visible while new data arrives.
        null, FeedStatus.Loading -> ContentState.Loading
        FeedStatus.Loaded, FeedStatus.Refreshing, FeedStatus.LoadingMore -> ContentState.Content
        FeedStatus.Failed -> ContentState.Error
    }
    val isRefreshing = state.status == FeedStatus.Refreshing
    // Pull-to-refresh works only while content is shown, so it cannot fire during the first load
    // or on the error screen.
    val enabled = contentState == ContentState.Content
    PullRefreshContainer(
        refreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = modifier,
        enabled = enabled,
    ) {
        when (contentState)
        {
            ContentState.Loading -> LoadingIndicator()
            ContentState.Error -> ErrorContent(onRetry = onRetry)
            ContentState.Content -> SearchBar(
                state = state,
                onItemShown = onItemShown,
                onItemAction = onItemAction,
                onHeaderClick = onHeaderClick,
                onItemLike = onItemLike,
                onBrandClick = onBrandClick,
                onShopClick = onShopClick,
                onTagClick = onTagClick,
                onReachedBottom = onReachedBottom,
                onScrollToTopEnd = onScrollToTopEnd,
                placeholder = placeholder,
            )
        }
    }
}
@Composable
fun SearchBar(
    state: FeedState,
    onItemShown: (Timeline.Item) -> Unit,
    onItemAction: (Int, Timeline.Item) -> Unit,
    onHeaderClick: () -> Unit,
    onItemLike: (Timeline.Item, Boolean) -> Unit,
    onBrandClick: (Int, Timeline.Item) -> Unit,
    onShopClick: (Int, Timeline.Item) -> Unit,
    onTagClick: (Int, Timeline.Item, String) -> Unit,
    onReachedBottom: () -> Unit,
    onScrollToTopEnd: () -> Unit,
    placeholder: IconLabelPair,
    modifier: Modifier = Modifier,
)
{
    val spanCount = rememberSpanCount()
    val listState = rememberLazyListState()
    LazyColumn(
        modifier = modifier.fillMaxSize().background(ColorPalette.Background),
        state = listState,
    )
    {
        // spanCount is passed on to lay out items per row inside this single column.
        feedItems(
            items = state.items,
            spanCount = spanCount,
            onItemAction = onItemAction,
            onItemLike = { _, item, liked -> onItemLike(item, liked) },
            placeholder = placeholder,
            onItemShown = onItemShown,
        )
    }
    // Keyed on state and its item count so the collector restarts with the latest callback and
    // list contents; an older collector is cancelled before the new one starts.
    LaunchedEffect(state, state.items.size)
    {
        // Emits only when the end-reached flag changes, so onReachedBottom fires once each time
        // the list reaches its end, not on every frame there. Restarting on each load re-reads
        // the flag, so a list still short enough to sit at its end asks for more again after each
        // load.
        snapshotFlow { !listState.canScrollForward }
            .filter { it }
            .collect { onReachedBottom() }
    }
    // The animation stays in composition only while the request flag is set; onScrollToTopEnd is
    // expected to clear it, which removes the animation.
    if (state.scrollToTopRequested)
    {
        ScrollToTopAnimation(listState = listState, onEnd = onScrollToTopEnd)
    }
}

/** What the feed shows in place of its list. */
enum class ContentState { Loading, Content, Error }

/** The timeline screen's name for the same three states. */
typealias ComposableSettingsItems = ContentState

/** A failed first load: a retry button. */
@Composable
fun ErrorContent(onRetry: () -> Unit)
{
    Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center)
    {
        TextButton(onClick = onRetry) { Text(stringResource(R.string.button_text_retry)) }
    }
}

/** Brings the list back to its first item, then calls [onEnd]. */
@Composable
fun ScrollToTopAnimation(listState: LazyListState, onEnd: () -> Unit)
{
    LaunchedEffect(listState)
    {
        listState.animateScrollToItem(0)
        onEnd()
    }
}

/**
 * The feed's [items], [spanCount] to a row, each tap and like with the item's index; with [onItemShown],
 * each row reports its items as shown.
 */
fun LazyListScope.feedItems(
    items: List<Timeline.Item>,
    spanCount: Int,
    onItemAction: (Int, Timeline.Item) -> Unit,
    onItemLike: (Int, Timeline.Item, Boolean) -> Unit,
    placeholder: IconLabelPair,
    onItemShown: ((Timeline.Item) -> Unit)? = null,
)
{
    itemsIndexed(items.chunked(spanCount)) { row, rowItems ->
        if (onItemShown != null) rowItems.forEach { item -> LaunchedEffect(item.itemId) { onItemShown(item) } }
        FeedItemRow(rowItems, row * spanCount, spanCount, onItemLike, onItemAction, placeholder)
    }
}
