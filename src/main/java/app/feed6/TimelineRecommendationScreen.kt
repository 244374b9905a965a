package app.feed6

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.DisposableEffectResult
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.lifecycle.HasDefaultViewModelProviderFactory
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import app.auth.ui.ActionMapper
import app.auth.ui.HomeActionHandler
import app.feed5.LoadState2
import app.listing.Banner
import app.listing.Timeline
import app.theme.ColorPalette
import app.theme.rememberSpanCount
import app.ui.DispatchingHandler
import app.ui.IconLabelPair
import app.ui.PullRefreshContainer
import app.ui2.ScrollToTopEffect
import app.util.IntentResolver
import jp.co.ixralia.fril.ui.timeline.recommendation.TimelineRecommendationScreenEvent
import kotlinx.coroutines.flow.filter
import mylist.model.MyListItem
import profile.ShopTabEffectHandler

/**
 * The recommend tab on [TimelineViewModel]: the view model observes the lifecycle, its actions go to
 * [onRecommendationScreenEvent], and the user's taps reach it as [BannerEvent]s through [HomeActionHandler].
 */
@Composable
fun TimelineRecommendationScreen(
    onRecommendationScreenEvent: (TimelineRecommendationScreenEvent) -> Unit,
    placeholders: IconLabelPair,
    active: () -> Boolean,
    // Created by the activity's (Hilt) factory, with the tab host's saved-state arguments.
    viewModel: TimelineViewModel = viewModel(factory = (IntentResolver.findActivity(LocalContext.current) as HasDefaultViewModelProviderFactory).defaultViewModelProviderFactory),
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(lifecycleOwner, viewModel) { ShopTabEffectHandler(1, lifecycleOwner, viewModel)(this) as DisposableEffectResult }
    LaunchedEffect(viewModel, lifecycleOwner) {
        StateCollectingEffect(viewModel, lifecycleOwner) { action -> action.toScreenEvent()?.let(onRecommendationScreenEvent) }.launch()
    }
    val onEvent = remember(viewModel) { HomeActionHandler(1, viewModel) }
    // The home tab's scroll-to-top sets the state's request flag (OnDismiss); the list scrolls up and clears it.
    ScrollToTopEffect(active) { onEvent(BannerEvent.OnDismiss) }
    val state = viewModel.uiState
    val type = when (state.state) {
        null, LoadState2.Loading -> ComposableSettingsItems.Loading
        LoadState2.Error -> ComposableSettingsItems.Error
        else -> ComposableSettingsItems.Content
    }
    TimelineRecommendationContent(
        type = type,
        state = state,
        onItemSelected = ActionMapper(1, onEvent),
        onItemsChanged = DispatchingHandler(1, onEvent),
        onRetry = { onEvent(BannerEvent.OnBack) },
        onItemAction = ItemEventAdapter(onEvent),
        onItemLike = ItemSelectAdapter(onEvent),
        onItemShare = { index, item -> onEvent(BannerEvent.OnItemFocus(index, item)) },
        onItemHidden = ItemToggleAdapter(onEvent),
        onScrollEnd = LoadMorePageAction(viewModel),
        onRefresh = RefreshPageAction(viewModel),
        pagingState = placeholders,
        onEmptyAction = { onEvent(BannerEvent.OnRefresh) },
    ).invoke()
}

/** What the home tab's host does for each of the view model's actions (the timeline sends no Refresh). */
private fun FeedAction.toScreenEvent(): TimelineRecommendationScreenEvent? = when (this) {
    is FeedAction.OpenUrl -> TimelineRecommendationScreenEvent.OpenInAppWebView(url)
    is FeedAction.OpenLink -> TimelineRecommendationScreenEvent.OpenExternalBrowser(uri)
    is FeedAction.OpenReferrer -> TimelineRecommendationScreenEvent.OpenItemDetail(itemId, null, refererUrl)
    is FeedAction.ShowMessage -> TimelineRecommendationScreenEvent.ShowToast(message)
    is FeedAction.ShowError -> TimelineRecommendationScreenEvent.ShowAlertDialog(message)
    FeedAction.Retry -> TimelineRecommendationScreenEvent.OpenLikedItemList
    FeedAction.Refresh -> null
}

/**
 * The loaded timeline, its sections built by [FeedSectionsBuilder]: the big banners ([onItemSelected]), the small
 * banners ([onItemsChanged]), the liked items' row (its "see all" [onRetry], a card [onItemAction]), the highlighted
 * items' row ([onItemLike]), then its items [pagingState]-placeheld, grid columns a row; a tap opens the item
 * ([onItemShare]), the heart likes it ([onItemHidden]); pulled, it refreshes, and at its end it asks for the next
 * page while one is flagged.
 */
@Composable
internal fun SearchBar(
    state: HomeBannerState,
    onItemSelected: (Banner) -> Unit,
    onItemsChanged: (Int, Banner) -> Unit,
    onRetry: () -> Unit,
    onItemAction: (Int, MyListItem) -> Unit,
    onItemLike: (Int, Timeline.Item) -> Unit,
    onItemShare: (Int, Timeline.Item) -> Unit,
    onItemHidden: (Int, Timeline.Item, Boolean) -> Unit,
    onScrollEnd: () -> Unit,
    onRefresh: () -> Unit,
    pagingState: IconLabelPair,
    modifier: Modifier?,
) {
    val spanCount = rememberSpanCount()
    val listState = rememberLazyListState()
    PullRefreshContainer(refreshing = state.state == LoadState2.Refreshing, onRefresh = onRefresh, modifier = modifier ?: Modifier) {
        LazyColumn(
            Modifier.fillMaxSize().background(ColorPalette.Background),
            state = listState,
            content = FeedSectionsBuilder(state, spanCount, onItemSelected, onItemsChanged, onRetry, onItemAction, pagingState, onItemLike, onItemHidden, onItemShare),
        )
    }
    LaunchedEffect(state, state.timelineItems.size) {
        snapshotFlow { !listState.canScrollForward }.filter { it }.collect { onScrollEnd() }
    }
    if (state.loading.value) ScrollToTopAnimation(listState) { state.loading.value = false }
}
