/*
 * Draws the notification screen in Compose: a swipeable pager with one list per
 * NotificationCategory, or a single official list for guests. The caller supplies the state, tab
 * data and callbacks. NotificationsContent passes them to the pager, which picks the category,
 * NotificationUiState and scroll state by page index and renders NotificationPage. Each page shows
 * a spinner, an empty view, or a LazyColumn of banners and notification rows under
 * pull-to-refresh, and calls onLoadMore when the list's last row is visible. Clicks leave as
 * NotificationEvent values, and tab taps and swipes both move one PagerState whose current page is
 * reported through onTabSelected.
 */
package app.notification.ui

import android.annotation.SuppressLint
import androidx.compose.animation.Crossfade
import androidx.compose.animation.core.tween
import androidx.compose.foundation.BorderStroke
import androidx.compose.foundation.ExperimentalFoundationApi
import androidx.compose.foundation.Image
import androidx.compose.foundation.background
import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.offset
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.layout.widthIn
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.CircleShape
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.ButtonDefaults
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Divider
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.LocalContentColor
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Tab
import androidx.compose.material.Text
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.zIndex
import app.notification.ContactMethod
import app.notification4.Notification
import app.theme.AppFonts
import app.theme.ColorPalette
import app.theme.FontSizes
import app.ui.PagerTabRow
import coil.compose.AsyncImage
import coil.request.ImageRequest
import components.CardContainer
import components.ListItemRow
import components.LoadMoreIndicator
import datetime.formatRelativeDate
import java.util.Date
import kotlinx.coroutines.launch

/**
 * Horizontal and bottom inset of each banner card, also reused as the gap left below the banner
 * block in NotificationList.
 */
private val CardPadding = 8.dp
private val SectionSpacing = 20.dp

@Composable
private fun NotificationActionCard(
    message: String,
    buttonLabel: String,
    onClick: () -> Unit,
) {
    // A banner row: the message takes all width the button leaves, and the button keeps at least
    // 128dp, so long messages wrap rather than squeeze it.
    CardContainer(
        modifier = Modifier
            .fillMaxWidth()
            .padding(start = CardPadding, end = CardPadding, bottom = CardPadding),
        contentAlignment = Alignment.Center,
    ) {
        Row(
            modifier = Modifier
                .fillMaxWidth()
                .background(ColorPalette.NoticeBackground, RoundedCornerShape(2.dp))
                .padding(start = 16.dp, top = 6.dp, end = 4.dp, bottom = 6.dp),
            verticalAlignment = Alignment.CenterVertically,
        ) {
            Text(
                text = message,
                modifier = Modifier.weight(1f),
                style = MaterialTheme.typography.caption,
            )
            Button(
                onClick = onClick,
                modifier = Modifier
                    .widthIn(min = 128.dp)
                    .padding(start = 8.dp),
                shape = RoundedCornerShape(2.dp),
                border = BorderStroke(1.dp, ColorPalette.Border),
                colors = ButtonDefaults.buttonColors(backgroundColor = Color.White),
            ) {
                Text(text = buttonLabel)
            }
        }
    }
}

@Composable
private fun LoadingIndicator() {
    // Fills the page and centres the spinner; used only while a page has no notifications and is
    // loading.
    Box(
        modifier = Modifier
            .fillMaxSize()
            .verticalScroll(rememberScrollState()),
        contentAlignment = Alignment.Center,
    ) {
        CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
            CircularProgressIndicator()
        }
    }
}

@SuppressLint("ResourceType")
@Composable
private fun NotificationItem(
    category: NotificationCategory,
    item: Notification,
    onClick: () -> Unit,
    nowMillis: Long,
) {
    val context = LocalContext.current
    // The contact method drives the type label's text and colour in the icon box below.
    val type = ContactMethod.fromId(item.typeId)
    // Null when createdAt is null, which leaves the trailing slot empty; otherwise the time is
    // phrased relative to nowMillis, not to the live clock.
    val updatedAt = item.createdAt?.let {
        formatRelativeDate(it, context, Date(nowMillis))
    }

    ListItemRow(
        item.title,
        Modifier
            .fillMaxWidth()
            .clickable(onClick = onClick),
        {
            Box {
                // Without an image URL the category icon is shown instead
                if (item.imageUrl.isNullOrEmpty()) {
                    Image(
                        painter = painterResource(category.getDefaultIconResId()),
                        contentDescription = null,
                        modifier = Modifier.size(dimensionResource(2131165425)),
                    )
                } else {
                    // Loaded images are cropped into a circle; the placeholder shows while
                    // loading, and a failed load falls back to the same category icon used when
                    // there is no URL.
                    AsyncImage(
                        model = ImageRequest.Builder(LocalContext.current)
                            .data(item.imageUrl)
                            .crossfade(true)
                            .placeholder(2131230870)
                            .error(category.getDefaultIconResId())
                            .build(),
                        contentDescription = null,
                        modifier = Modifier
                            .size(dimensionResource(2131165425))
                            .clip(CircleShape),
                        contentScale = ContentScale.Crop,
                    )
                }

                // Do not display the type label for official notifications
                if (category != NotificationCategory.OFFICIAL) {
                    // Custom message and custom URL scheme types get no label; every other type
                    // draws its label over the icon's top-right corner.
                    when (type) {
                        ContactMethod.CUSTOM_MESSAGE, ContactMethod.CUSTOM_URL_SCHEME -> {
                            // Do not display type name
                        }

                        else -> Text(
                            text = type.label(context),
                            modifier = Modifier
                                .align(Alignment.TopEnd)
                                .offset(x = 20.dp, y = 0.dp)
                                .padding(end = 8.dp),
                            color = Color(type.labelColor(context)),
                            fontSize = FontSizes.itemLabel,
                            fontFamily = AppFonts.Label,
                        )
                    }
                }
            }
        },
        {
            // isNullOrEmpty also hides a date that formats to an empty string.
            if (!updatedAt.isNullOrEmpty()) {
                CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
                    Text(text = updatedAt)
                }
            }
        },
    )
}

@SuppressLint("ResourceType")
@Composable
private fun NotificationList(
    category: NotificationCategory,
    state: NotificationUiState,
    listState: LazyListState,
    onClick: (NotificationEvent) -> Unit,
    nowMillis: Long,
) {
    // Row order is fixed: one item per banner, one spacer item, the notifications, then the
    // load-more row. NotificationPage's paging check relies on that last row being the final
    // index.
    LazyColumn(
        modifier = Modifier.fillMaxSize(),
        state = listState,
    ) {
        // Hidden banners still take an item slot but draw nothing, so they count in
        // totalItemsCount.
        items(items = state.banners) { banner ->
            if (banner.isVisible) {
                NotificationActionCard(
                    message = stringResource(banner.type.getMessageResId()),
                    buttonLabel = stringResource(banner.type.getButtonLabelResId()),
                    onClick = { onClick(NotificationEvent.BannerClick(banner.type)) },
                )
            }
        }

        // Keeps a gap below the banners while at least one is visible
        item {
            // The spacer item always exists; it only draws when some banner is visible, e.g.
            // banners [hidden, visible] give one card plus the 8dp gap.
            if (state.banners.find { it.isVisible } != null) {
                Spacer(modifier = Modifier.height(CardPadding))
            }
        }

        items(items = state.notifications) { item: Notification ->
            NotificationItem(
                category = category,
                item = item,
                onClick = { onClick(NotificationEvent.NotificationClick(item)) },
                nowMillis = nowMillis,
            )
            // A divider follows every notification, the last one included, indented from the start
            // by a dimension resource.
            Divider(
                modifier = Modifier
                    .fillMaxWidth()
                    .padding(start = dimensionResource(2131166104)),
            )
        }

        item {
            // Shown only for paging loads; during a pull refresh the PullRefreshIndicator is shown
            // instead, so two spinners never appear together.
            LoadMoreIndicator(state.isLoading && !state.isRefreshing)
        }
    }
}

@OptIn(ExperimentalFoundationApi::class, ExperimentalMaterialApi::class)
@Composable
private fun NotificationPagerContent(
    tabs: List<NotificationTabUiState>,
    states: List<NotificationUiState>,
    onTabSelected: (NotificationCategory) -> Unit,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    onAction: (NotificationEvent) -> Unit,
    initialCategory: NotificationCategory,
    nowMillis: Long,
) {
    // Page index equals NotificationCategory ordinal throughout: the initial page, the category
    // lookup and the indexing of states, scroll states and tabs all assume lists ordered like
    // NotificationCategory.entries.
    val pagerState = rememberPagerState(
        initialPage = initialCategory.ordinal,
        pageCount = { NotificationCategory.entries.size },
    )

    // One list state per category page
    val scrollStates = listOf(
        rememberLazyListState(),
        rememberLazyListState(),
        rememberLazyListState(),
    )

    // Track page changes and update selected tab
    LaunchedEffect(pagerState) {
        // snapshotFlow emits the current page on first collection and then on each change, so
        // onTabSelected also fires once for the initial category.
        snapshotFlow { pagerState.currentPage }
            .collect { page ->
                onTabSelected(NotificationCategory.entries[page])
            }
    }

    Column {
        // zIndex(1f) draws the tab row above the pager content when they overlap.
        PagerTabRow(pagerState, Modifier.zIndex(1f), ColorPalette.Background) {
            TabRow(
                tabs = tabs,
                pagerState = pagerState,
            )
        }

        HorizontalPager(
            state = pagerState,
        ) { pageIndex ->
            val category = NotificationCategory.entries[pageIndex]
            // states must have an entry for every page index, or this lookup throws.
            val state = states[pageIndex]
            val listState = scrollStates[pageIndex]
            NotificationPage(category, state, listState, onRefresh, onLoadMore, onAction, nowMillis)
        }
    }
}

/**
 * One kind's list: the spinner while its first page loads, then the list under pull-to-refresh,
 * asking for the next page at its end.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
private fun NotificationPage(
    category: NotificationCategory,
    state: NotificationUiState,
    listState: LazyListState,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    onAction: (NotificationEvent) -> Unit,
    nowMillis: Long,
) {
    // The spinner is used only when loading with nothing to show; a refresh or next-page load with
    // items keeps the list and its indicators, and the change fades over 400ms.
    Crossfade(
        targetState = state.isLoading && state.notifications.isEmpty(),
        animationSpec = tween(durationMillis = 400),
    ) { isInitialLoading ->
        if (isInitialLoading) {
            LoadingIndicator()
        } else {
            // Remembered inside the non-loading branch, so it is created anew each time the page
            // leaves the spinner.
            val pullRefreshState = rememberPullRefreshState(
                refreshing = state.isRefreshing,
                onRefresh = onRefresh,
            )
            // The refresh indicator is drawn after the content in the Box, so it sits on top at
            // the top centre.
            Box(modifier = Modifier.pullRefresh(pullRefreshState)) {
                // A loaded tab with no notifications shows the empty content, as the tab content does.
                if (state.notifications.isNotEmpty()) {
                    NotificationList(
                        category = category,
                        state = state,
                        listState = listState,
                        onClick = onAction,
                        nowMillis = nowMillis,
                    )
                } else {
                    NotificationEmptyContent()
                }
                PullRefreshIndicator(
                    refreshing = state.isRefreshing,
                    state = pullRefreshState,
                    modifier = Modifier.align(Alignment.TopCenter),
                )
            }

            // Request the next page once the last item becomes visible
            LaunchedEffect(listState) {
                // The effect is keyed on listState and lives only in the non-loading branch. When
                // the empty view is shown, no list lays out, the last index is null and nothing is
                // requested.
                snapshotFlow { listState.layoutInfo.visibleItemsInfo.lastOrNull()?.index }
                    .collect { lastIndex ->
                        if (lastIndex != null && lastIndex >= listState.layoutInfo.totalItemsCount - 1) {
                            onLoadMore()
                        }
                    }
            }
        }
    }
}

/** A guest's notifications (official ones only): their list alone, without the tabs. */
@Composable
fun GuestNotificationsContent(
    state: NotificationUiState,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    uiAction: (NotificationEvent) -> Unit,
    nowMillis: Long = System.currentTimeMillis(),
) = NotificationPage(NotificationCategory.OFFICIAL, state, rememberLazyListState(), onRefresh, onLoadMore, uiAction, nowMillis)

/**
 * Entry point for the tabbed screen; it forwards everything unchanged. The default nowMillis is
 * read on each call, so relative dates update only when the caller recomposes.
 */
@Composable
fun NotificationsContent(
    notificationTabsUiStateList: List<NotificationTabUiState>,
    notificationUiStateList: List<NotificationUiState>,
    onTabChanged: (NotificationCategory) -> Unit,
    onRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    uiAction: (NotificationEvent) -> Unit,
    category: NotificationCategory,
    nowMillis: Long = System.currentTimeMillis(),
) {
    NotificationPagerContent(
        tabs = notificationTabsUiStateList,
        states = notificationUiStateList,
        onTabSelected = onTabChanged,
        onRefresh = onRefresh,
        onLoadMore = onLoadMore,
        onAction = uiAction,
        initialCategory = category,
        nowMillis = nowMillis,
    )
}

@OptIn(ExperimentalFoundationApi::class)
@Composable
private fun TabRow(
    tabs: List<NotificationTabUiState>,
    pagerState: PagerState,
) {
    // Scope tied to this composable, used to run the animated page scroll a tab tap starts.
    val coroutineScope = rememberCoroutineScope()
    tabs.forEachIndexed { index, t ->
        val isSelected = index == pagerState.currentPage
        // A tap animates the pager to the tab's index; the pager's snapshotFlow then reports the
        // new category, so tapping and swiping end in the same onTabSelected call.
        Tab(
            selected = isSelected,
            onClick = { coroutineScope.launch { pagerState.animateScrollToPage(index) } },
            selectedContentColor = LocalContentColor.current.copy(alpha = 0.87f),
            unselectedContentColor = LocalContentColor.current.copy(alpha = 0.54f),
        ) {
            // Called, not passed: the Compose compiler makes no invoke bridge for a class that implements a composable function type.
            NotificationTabBadge(index, t).invoke(this)
        }
    }
}
