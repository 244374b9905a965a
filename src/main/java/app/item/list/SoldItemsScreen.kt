package app.item.list

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material.Tab
import androidx.compose.material.TabRow
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalLifecycleOwner
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common2.throttleFunction1
import app.recentitems.ItemListScreen
import app.theme.ColorPalette
import app.ui.PlaceholderState
import app.ui.SnackbarHost
import app.ui.TopAppBar
import app.ui.buildTitleState
import jp.co.ixralia.fril.ui.components.Shimmer
import kotlinx.coroutines.flow.receiveAsFlow
import sell.SellStatus

/**
 * The liked items: an app bar whose up button calls [navigateUp], a tab per sell status and a
 * pager of the status's paged list; an item to open goes to [onEvent].
 */
@Composable
fun SoldItemsScreen(
    navigateUp: () -> Unit,
    onEvent: (ItemEvent) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: LikedItemsViewModel = viewModel(),
    placeholderState: PlaceholderState = buildTitleState(),
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Keyed on the owner and view model so a new lifecycle owner or view model gets a fresh
    // handler instead of one bound to the old pair.
    val lifecycleHandler = remember(lifecycleOwner, viewModel) {
        LifecycleEffectHandler(lifecycleOwner, viewModel)
    }
    DisposableEffect(viewModel, lifecycleOwner, effect = lifecycleHandler)
    val listAction = remember(navigateUp, viewModel) {
        ListActionHandler(navigateUp, viewModel)
    }
    // The integer is an Android resource id, passed as it is.
    PagedFeedScreen(2131952429, viewModel, throttleFunction1(listAction), navigateUp, onEvent, modifier, placeholderState)
}

/**
 * A paged feed's screen: an app bar whose up button calls [navigateUp], a tab per sell status and
 * a pager of the status's paged list; list actions go to [onAction], an item to open to [onEvent].
 */
@Composable
fun PagedFeedScreen(
    titleResId: Int,
    viewModel: PagedFeedViewModel,
    onAction: (ItemAction) -> Unit,
    navigateUp: () -> Unit,
    onEvent: (ItemEvent) -> Unit,
    modifier: Modifier,
    placeholderState: PlaceholderState,
) {
    val lifecycleOwner = LocalLifecycleOwner.current
    // Events wait while the screen is below STARTED instead of navigating off screen.
    LaunchedEffect(viewModel, lifecycleOwner, onEvent) {
        viewModel.eventChannel.receiveAsFlow().flowWithLifecycle(lifecycleOwner.lifecycle).collect { onEvent(it) }
    }
    val pagerState = rememberPagerState(initialPage = viewModel.currentPageType().ordinal) { SellStatus.entries.size }
    LaunchedEffect(pagerState, viewModel) { PageFlowCollector(pagerState, viewModel::selectPage).collectPages() }
    val scope = rememberCoroutineScope()
    // A tap on the shown tab scrolls its list to the top; another tab is scrolled to.
    val onTab = remember(pagerState, viewModel) { PageSelectHandler(scope, pagerState, viewModel::refreshPage) }
    val onItemClick = remember(onAction) { ItemIndexedActionHandler(onAction) }
    val onLikedChange = remember(onAction) { ItemCheckedActionHandler(onAction) }
    Box(modifier.fillMaxSize()) {
        Column(Modifier.fillMaxSize()) {
            TopAppBar(title = stringResource(titleResId), navigateUp = navigateUp, elevation = 0.dp)
            TabRow(selectedTabIndex = pagerState.currentPage, backgroundColor = ColorPalette.headerBackground) {
                SellStatus.entries.forEach { status ->
                    Tab(
                        selected = status.ordinal == pagerState.currentPage,
                        onClick = { onTab(status) },
                        text = { Text(stringResource(status.titleResId)) },
                    )
                }
            }
            // The lists' placeholders shimmer together.
            Shimmer {
                HorizontalPager(state = pagerState, modifier = Modifier.fillMaxSize(), verticalAlignment = Alignment.Top) { page ->
                    val loader = viewModel.pageStates[page]
                    ItemListScreen(
                        uiState = loader.uiState,
                        onReachedBottom = { loader.load(false) },
                        onRefresh = { loader.load(true) },
                        onReloadWhenError = { onAction(ItemAction.ItemRetryAction) },
                        onItemClick = onItemClick,
                        onLikedChange = onLikedChange,
                        placeholderState = placeholderState,
                    )
                }
            }
        }
        SnackbarHost(viewModel.snackbarHostState, Modifier.align(Alignment.BottomCenter))
    }
}
