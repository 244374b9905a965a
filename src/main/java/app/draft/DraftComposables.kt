/*
 * Builds the drafts screen in Compose. DraftDialogScreen connects a DraftsViewModel to the
 * lifecycle, to its two event channels and to the edit dialogs, then renders TabbedDraftList.
 * TabbedDraftList pairs a header of tabs with a horizontal pager of draft lists. Page changes go
 * up through onTabChanged, reaching the end of a list calls onLoadMore, and pull-to-refresh calls
 * onPullToRefresh. DraftItemRow draws each row from either an ItemDraft or an Item. The pager
 * page, the DraftType ordinal and the index into tabStates and listStates are the same number, so
 * all of them must line up with DraftType.entries.
 */
package app.draft

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.layout.size
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.foundation.lazy.items
import androidx.compose.foundation.lazy.rememberLazyListState
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.shape.RoundedCornerShape
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.material.TopAppBar
import androidx.compose.material.icons.Icons
import androidx.compose.material.icons.filled.Close
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.draw.clip
import androidx.compose.ui.layout.ContentScale
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.dimensionResource
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.text.font.FontWeight
import androidx.compose.ui.text.style.TextOverflow
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.viewmodel.compose.viewModel
import androidx.compose.foundation.layout.statusBarsPadding
import androidx.compose.material.AppBarDefaults
import app.common2.throttleFunction1
import app.itemdetail.Item
import app.itemdetail.ItemDraft
import app.ui.pullRefreshBox
import app.theme.AppColors
import app.theme.AppFonts
import app.theme.horizontalPadding
import coil.compose.AsyncImage
import coil.request.ImageRequest
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

/**
 * Keeps no data of its own beyond the pager and list scroll states it remembers: all content comes
 * in through tabStates and all user intent leaves through the callbacks.
 */
@Composable
fun TabbedDraftList(
    tabType: DraftType,
    tabStates: List<DraftItemListUiState<Any>>,
    onAction: (DraftAction) -> Unit,
    onTabChanged: (DraftType) -> Unit,
    onPullToRefresh: () -> Unit,
    onLoadMore: () -> Unit,
    modifier: Modifier = Modifier,
) {
    val scope = rememberCoroutineScope()
    // Starts on the page whose index equals tabType's ordinal; for example, the second DraftType
    // entry opens page 1. initialPage is read only when the state is first created, and the page
    // count follows DraftType.entries, so adding an entry adds a page.
    val pagerState = rememberPagerState(initialPage = tabType.ordinal) { DraftType.entries.size }
    // One list state per page, indexed by page. This list must have as many entries as
    // DraftType, or a page indexes past the end.
    val listStates = listOf(rememberLazyListState(), rememberLazyListState())
    // Keyed on pagerState so the collector starts once. snapshotFlow emits the current page at
    // once and then on each change, so onTabChanged also fires for the starting page.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            onTabChanged(DraftType.entries[page])
        }
    }
    Column(modifier = modifier.fillMaxSize()) {
        // Renders the top bar and the tab row. A tab tap launches animateScrollToPage in the
        // remembered scope because it is a suspend call, and the snapshotFlow above then reports
        // the new page.
        MessageDialog(
            title = stringResource(2131951939),
            onNavigationClick = { onAction(DraftAction.NavigateUp) },
            pagerState = pagerState,
            onTabClick = { page -> scope.launch { pagerState.animateScrollToPage(page) } },
            modifier = Modifier.statusBarsPadding(),
        )
        // The lambda runs once for each composed page, so the effect and refresh box below exist
        // once per page, each bound to that page's own list state.
        HorizontalPager(
            state = pagerState,
            modifier = Modifier.fillMaxSize(),
            verticalAlignment = Alignment.Top,
        ) { page ->
            val listState = listStates[page]
            // Requests the next page once the list can no longer scroll forward.
            LaunchedEffect(listState) {
                // canScrollForward is false at the end of a list and also when the content is
                // shorter than the viewport, including an empty list, so a short page asks for
                // more right away. snapshotFlow drops repeated values, so onLoadMore fires once
                // per change to false.
                snapshotFlow { listState.canScrollForward }.collect { canScrollForward ->
                    if (!canScrollForward) {
                        onLoadMore()
                    }
                }
            }
            // Both pages call the same onPullToRefresh.
            pullRefreshBox(
                refreshing = tabStates[page].isRefreshing,
                onRefresh = onPullToRefresh,
            ) {
                // Gets the page's own items, list state and loading flag; onAction is passed
                // through unchanged.
                DraftTabRow(
                    items = tabStates[page].items,
                    listState = listState,
                    isLoading = tabStates[page].isLoading,
                    onAction = onAction,
                )
            }
        }
    }
}

/**
 * Sets up the view model for the drafts screen. Each action the view model sends on its
 * transitionEvent channel is handed to the transitionEvent callback.
 */
@Composable
fun DraftDialogScreen(
    transitionEvent: (DraftsViewModel.DraftAction) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: DraftsViewModel = viewModel(),
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Registers the view model as an observer of the current lifecycle. The returned
    // LifecycleObserverDisposable removes it when the effect leaves composition or its keys
    // change, so switching owner does not leave the old registration in place.
    DisposableEffect(viewModel, lifecycleOwner) {
        lifecycleOwner.lifecycle.addObserver(viewModel)
        LifecycleObserverDisposable(lifecycleOwner, viewModel)
    }
    // Remembered so the lambda keeps one identity across recompositions unless the view model or
    // transitionEvent changes.
    val onAction = remember(viewModel, transitionEvent) {
        { action: DraftAction -> viewModel.handleDraftAction(action) }
    }
    // With receiveAsFlow, each element of the channel goes to only one collector. Collection stops
    // when the keys change or the screen leaves composition, and then restarts on the same
    // channel.
    LaunchedEffect(viewModel, transitionEvent) {
        viewModel.transitionEvent.receiveAsFlow().collect(DialogEventCollector(transitionEvent))
    }
    val context = LocalContext.current
    // Keyed on context as well, because ToastEventCollector shows its toasts with the context it
    // holds; a new context restarts collection with a new collector.
    LaunchedEffect(viewModel, context) {
        viewModel.events.receiveAsFlow().collect(ToastEventCollector(context))
    }
    Surface(modifier = modifier, color = MaterialTheme.colors.background) {
        // The edit mode picks which dialog is drawn alongside the list; null draws none.
        when (viewModel.editState.editModeState.value) {
            // Dismissing this dialog calls the same ClearSelectionAction as dismissing or
            // cancelling the confirmation dialog below; editing and deleting each call their own
            // action with the view model.
            EditMode.EDIT_OR_DELETE -> showEditDeleteDialog(
                onDismissRequest = { ClearSelectionAction(viewModel) },
                onEdit = { ConfirmSelectionAction(viewModel) },
                onDelete = { DeleteConfirmAction(viewModel) },
            )
            // Only the confirm button reaches OnConfirmAction; dismissing and cancelling both call
            // ClearSelectionAction.
            EditMode.DELETE_CONFIRMATION -> showConfirmDialog(
                onDismissRequest = { ClearSelectionAction(viewModel) },
                onConfirm = { OnConfirmAction(viewModel) },
                onCancel = { ClearSelectionAction(viewModel) },
            )
            null -> Unit
        }
        // tabType is fixed to DraftType.LOCAL, so the pager opens on that tab's page when it is
        // first created. onAction is wrapped by throttleFunction1 before it reaches the rows.
        TabbedDraftList(
            tabType = DraftType.LOCAL,
            tabStates = viewModel.tabStates,
            onAction = throttleFunction1(onAction),
            onTabChanged = TabSelectedHandler(viewModel),
            onPullToRefresh = { RemoteRefreshAction(viewModel) },
            onLoadMore = { RemoteRetryAction(viewModel) },
        )
    }
}

/**
 * Draws one draft as a thumbnail followed by a title line and a price line; a null title is shown
 * as an empty string.
 */
@Composable
fun DraftItemRow(title: String?, imageUrl: String?, price: Int, modifier: Modifier) {
    Row(
        modifier = modifier.fillMaxWidth().padding(horizontal = horizontalPadding(), vertical = 8.dp),
        verticalAlignment = Alignment.CenterVertically,
    ) {
        // crossfade fades the loaded image in over the placeholder; a null imageUrl gives the
        // request no data, so Coil shows the fallback painter.
        val imageRequest = ImageRequest.Builder(LocalContext.current)
            .data(imageUrl)
            .crossfade(true)
            .build()
        // Placeholder, error and fallback use the same drawable, so loading, failure and a missing
        // url all look the same. Crop fills the square size, and the corners are then clipped.
        AsyncImage(
            model = imageRequest,
            contentDescription = null,
            modifier = Modifier.size(dimensionResource(2131165426)).clip(RoundedCornerShape(2.dp)),
            placeholder = painterResource(2131231059),
            error = painterResource(2131231059),
            fallback = painterResource(2131231059),
            alignment = Alignment.Center,
            contentScale = ContentScale.Crop,
        )
        // weight with fill = false lets the text column take at most the remaining width while
        // shrinking to fit its content.
        Column(
            modifier = Modifier.weight(1f, fill = false).padding(start = 12.dp, bottom = 4.dp),
            verticalArrangement = Arrangement.Center,
        ) {
            Row(
                horizontalArrangement = Arrangement.spacedBy(8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // weight(1f) inside the row together with maxLines = 1 makes a long title end in
                // an ellipsis instead of widening the row.
                Text(
                    text = title ?: "",
                    modifier = Modifier.weight(1f),
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                    style = MaterialTheme.typography.body1,
                )
            }
            Row(
                modifier = Modifier.padding(top = 8.dp),
                verticalAlignment = Alignment.CenterVertically,
            ) {
                // Formats price into a string resource as its single argument; bold weight and the
                // numeric font family set it apart from the title.
                Text(
                    text = stringResource(2131953013, price),
                    modifier = Modifier.alignByBaseline().weight(1f).fillMaxWidth(),
                    fontWeight = FontWeight.Bold,
                    fontFamily = AppFonts.numeric,
                    overflow = TextOverflow.Ellipsis,
                    maxLines = 1,
                )
            }
        }
    }
}

/**
 * Shows a centred progress spinner; when isSelectionMode is true, the box also scrolls vertically.
 */
@Composable
fun SelectionOverlay(isSelectionMode: Boolean) {
    Box(
        modifier = Modifier.fillMaxSize().let {
            if (isSelectionMode) it.verticalScroll(rememberScrollState()) else it
        },
        contentAlignment = Alignment.Center,
    ) {
        CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
            CircularProgressIndicator()
        }
    }
}

/**
 * Items are untyped. Only ItemDraft and Item are drawn, and the when has no else branch, so any
 * other type leaves an empty list item.
 */
@Composable
fun DraftTabRow(
    items: List<Any>,
    listState: LazyListState,
    isLoading: Boolean,
    onAction: (DraftAction) -> Unit,
) {
    LazyColumn(state = listState) {
        // An ItemDraft row uses its first non-empty image string, so a draft whose images are all
        // empty gets a null url and the fallback image. Which click action a row emits, local or
        // remote, depends on the item's type.
        items(items) { item ->
            when (item) {
                is ItemDraft -> DraftItemRow(
                    title = item.title,
                    imageUrl = item.images.firstOrNull { it.isNotEmpty() },
                    price = item.price,
                    modifier = Modifier.clickable { onAction(DraftAction.LocalDraftItemClicked(item)) },
                )
                is Item -> DraftItemRow(
                    title = item.itemName,
                    imageUrl = item.imageUrl,
                    price = item.price,
                    modifier = Modifier.clickable { onAction(DraftAction.RemoteDraftItemClicked(item)) },
                )
            }
        }
        // The spinner is added as one extra item after the rows, so it shows only once the user
        // scrolls to the end, and it also counts toward canScrollForward.
        if (isLoading) {
            item { SelectionOverlay(isSelectionMode = false) }
        }
    }
}

/**
 * Reads pagerState.currentPage directly, so the selected tab follows swipes as well as taps. Each
 * tab label is the enum constant's declared name.
 */
@Composable
fun MessageDialog(
    title: String,
    onNavigationClick: () -> Unit,
    pagerState: PagerState,
    onTabClick: (Int) -> Unit,
    modifier: Modifier,
) {
    // One Surface gives the app bar and the tab row a shared background and elevation.
    Surface(modifier = modifier, color = AppColors.topBarBackground, elevation = AppBarDefaults.TopAppBarElevation) {
        Column {
            TopAppBar(
                title = { Text(text = title) },
                navigationIcon = {
                    IconButton(onClick = onNavigationClick) {
                        Icon(imageVector = Icons.Filled.Close, contentDescription = null)
                    }
                },
            )
            // Tab index and page index are both the DraftType ordinal, so the header and the pager
            // stay aligned only while entries and pages match one to one.
            TabRow(selectedTabIndex = pagerState.currentPage) {
                DraftType.entries.forEach { tab ->
                    Tab(
                        selected = pagerState.currentPage == tab.ordinal,
                        onClick = { onTabClick(tab.ordinal) },
                        text = { Text(text = tab.name) },
                    )
                }
            }
        }
    }
}
