/*
 * Composes the outlet tab in layers, from the view model down to the list. OutletRoute registers
 * the view model as a lifecycle observer, passes its events upward while started, throttles
 * actions and shows the sub-category dialog, brand dialog and category sheet whenever their state
 * fields are set. OutletStatefulPage turns the single action sink into typed click callbacks.
 * OutletTabsPage picks the selected tab's UI state and wraps OutletPageContent in pull-to-refresh.
 * OutletGridPage separately lays out a lazy column whose items come from OutletContentBuilder.
 */
package app.outlet

import app.brand.BrandSearchHost
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.DisposableEffect
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import androidx.lifecycle.compose.LocalLifecycleOwner
import androidx.lifecycle.flowWithLifecycle
import androidx.lifecycle.viewmodel.compose.viewModel
import app.common2.throttleFunction1
import app.listing.Banner
import app.itemdetail.SearchResultItem
import app.theme.currentWindowSize
import category.CategorySelect
import category.CategorySelectSheet
import component.AppTabState
import app.ui.IconLabelPair
import app.ui.PullRefreshContainer
import component.rememberAppTabState
import app.common2.UiState2
import app.outlet3.Audience
import app.outlet3.OutletPage
import window.currentContainerWidth

// Content filled with empty entries
val DefaultState = ListScreenState(
    listOf(Banner.AdminBanner()),
    List(6) { OutletPage.PickupBrand(it, "", "", "") },
    emptyList<OutletItem>(),
    List(4) {
        // Each blank banner gets its list index, 0 to 3, as its argument, unlike the single
        // no-argument banner in the first list.
        Banner.AdminBanner(it)
    }
)
/**
 * Lays out the outlet content as one vertical lazy list, with column and row counts taken from the
 * current widths. Scrolling is turned off while isPlaceholder is true, so placeholder content
 * cannot be scrolled.
 */
@Composable
fun OutletGridPage(
    state: ListScreenState,
    offers: List<GridItem>,
    onBannerClick: (Int, Banner.AdminBanner) -> Unit,
    onPickupBrandClick: (Int, OutletPage.PickupBrand) -> Unit,
    onShowAllPickupBrands: () -> Unit,
    onCategoryClick: (GridItem) -> Unit,
    onThemeClick: (Int, OutletItem) -> Unit,
    onItemClick: (Int, Int, OutletItem, SearchResultItem) -> Unit,
    onItemLikeClick: (SearchResultItem, Boolean) -> Unit,
    onMiddleBannerClick: (Int, Banner.AdminBanner) -> Unit,
    tabState: AppTabState,
    modifier: Modifier,
    listState : LazyListState,
    isPlaceholder: Boolean,
    placeholders: IconLabelPair,
){
    // one column per 120 of window width, at least one
    val columnCount = (currentWindowSize().width / 120).coerceAtLeast(1)
    // measured on the container when it has a width, else on the window
    val rowItemCount = (currentContainerWidth().toInt().takeIf { it > 0 } ?: currentWindowSize().width) / 88
    // The content lambda is remembered on every callback, the state, the counts and the
    // placeholders. A new OutletContentBuilder is made only when one of these keys changes, not on
    // every recomposition.
    LazyColumn(
        modifier = modifier.fillMaxSize(),
        state = listState,
        contentPadding = PaddingValues(bottom = 36.dp),
        horizontalAlignment = Alignment.CenterHorizontally,
        userScrollEnabled = !isPlaceholder,
        content = remember(
            onCategoryClick, state, onBannerClick, isPlaceholder, onShowAllPickupBrands, columnCount,
            onThemeClick, onItemClick, onItemLikeClick, onMiddleBannerClick, onPickupBrandClick, rowItemCount, offers,
            placeholders
        ) {
            // rowItemCount is raised to at least 1 only here. For example, a 60-wide container
            // gives 60 / 88 = 0, which is passed as 1, while a 400-wide container gives 4. With a
            // 360-wide window, columnCount is 3.
            OutletContentBuilder(
                state, isPlaceholder, columnCount, onPickupBrandClick, placeholders, rowItemCount.coerceAtLeast(1),
                offers, onCategoryClick, onBannerClick, onShowAllPickupBrands, onThemeClick, onItemClick,
                onItemLikeClick, onMiddleBannerClick
            )
        }
    )
}
/**
 * Pull to refresh is enabled only while the selected page's content is UiState2.Loaded.
 */
@Composable
fun OutletTabsPage(
    state: OutletDataSource,
    onSelectPage: (Audience) -> Unit,
    onRefresh: () -> Unit,
    onRetry: () -> Unit,
    onBannerClick: (Int, Banner.AdminBanner) -> Unit,
    onPickupBrandClick: (Int, OutletPage.PickupBrand) -> Unit,
    onShowAllPickupBrands: () -> Unit,
    onCategoryClick: (GridItem) -> Unit,
    onThemeClick: (Int, OutletItem) -> Unit,
    onItemClick: (Int, Int, OutletItem, SearchResultItem) -> Unit,
    onItemLikeClick: (SearchResultItem, Boolean) -> Unit,
    onMiddleBannerClick: (Int, Banner.AdminBanner) -> Unit,
    tabState: AppTabState,
    modifier: Modifier,
    isTabSelected: () -> Boolean,
    placeholders: IconLabelPair,
) {
    // The page shown is whatever tab the data source reports, and its items are looked up by that
    // same page type.
    val pageType = state.getTab()
    val uiState = state.getItems(pageType)
    // The refresh indicator follows state.isEnabled(), which is separate from the Loaded check
    // that enables pulling.
    val isRefreshing = state.isEnabled()
    PullRefreshContainer(
        refreshing = isRefreshing,
        onRefresh = onRefresh,
        modifier = modifier,
        enabled = uiState is UiState2.Loaded,
    ) {
        // The placeholders pair is passed on under the parameter name navigator.
        OutletPageContent(
            isTabSelected = isTabSelected,
            pageType = pageType,
            onSelectPage = onSelectPage,
            uiState = uiState,
            onRetry = onRetry,
            onBannerClick = onBannerClick,
            onPickupBrandClick = onPickupBrandClick,
            onShowAllPickupBrands = onShowAllPickupBrands,
            onCategoryClick = onCategoryClick,
            onThemeClick = onThemeClick,
            onItemClick = onItemClick,
            onItemLikeClick = onItemLikeClick,
            onMiddleBannerClick = onMiddleBannerClick,
            tabState = tabState,
            navigator = placeholders,
        )
    }
}
/**
 * Turns the single onAction sink into the typed callbacks OutletTabsPage expects. Each adapter is
 * remembered keyed on onAction, so a different onAction yields fresh adapters that send to it.
 * isTabSelected defaults to a remembered TrueSupplier instance.
 */
@Composable
fun OutletStatefulPage(
    outletState: OutletDataSource,
    onSelectPage: (Audience) -> Unit,
    onRefresh: () -> Unit,
    onAction: (OutletAction) -> Unit,
    placeholders: IconLabelPair,
    modifier : Modifier = Modifier,
    tabState: AppTabState = rememberAppTabState(),
    isTabSelected: () -> Boolean = remember { TrueSupplier() },
) {
    // each callback turns its arguments into an action for onAction
    val onRetry = remember(onAction) { { onAction(OutletAction.ReloadRequested) } }
    val onBannerClick = remember(onAction) { BannerClickAdapter(onAction) }
    val onPickupBrandClick = remember(onAction) { BrandClickAdapter(onAction) }
    // "See all" on the pickup brands sends SearchOpened, not a brand-specific action.
    val onShowAllPickupBrands = remember(onAction) { { onAction(OutletAction.SearchOpened) } }
    val onCategoryClick = remember(onAction) { CategoryClickAction(onAction) }
    val onThemeClick = remember(onAction) { ThemeClickAdapter(onAction) }
    val onItemClick = remember(onAction) { ItemClickAdapter(onAction) }
    val onItemLikeClick = remember(onAction) { CheckedItemAction(onAction) }
    // Middle banners go through BannerClickAdapter2, not the adapter used for the top banners.
    val onMiddleBannerClick = remember(onAction) { BannerClickAdapter2(onAction) }
    OutletTabsPage(
        state = outletState,
        onSelectPage = onSelectPage,
        onRefresh = onRefresh,
        onRetry = onRetry,
        onBannerClick = onBannerClick,
        onPickupBrandClick = onPickupBrandClick,
        onShowAllPickupBrands = onShowAllPickupBrands,
        onCategoryClick = onCategoryClick,
        onItemClick = onItemClick,
        onItemLikeClick = onItemLikeClick,
        onThemeClick = onThemeClick,
        onMiddleBannerClick = onMiddleBannerClick,
        tabState = tabState,
        modifier = modifier,
        isTabSelected = isTabSelected,
        placeholders = placeholders,
    )
}
/**
 * The home pager's outlet tab; active tells whether the tab is the selected one.
 */
@Composable
fun OutletRoute(
    onOutletScreenEvent: (OutletScreenEvent) -> Unit,
    modifier: Modifier = Modifier,
    viewModel: OutletViewModel = viewModel(factory = OutletViewModel.Factory),
    placeholders: IconLabelPair,
    active: () -> Boolean,
    tabState: AppTabState = rememberAppTabState(),
) {
    // The lifecycle owner is taken from the composition, so the view model observes whatever
    // lifecycle hosts this route.
    val lifecycleOwner = LocalLifecycleOwner.current
    DisposableEffect(viewModel, lifecycleOwner) {
        // The view model itself is the observer, so it receives the host's lifecycle callbacks
        // directly.
        lifecycleOwner.lifecycle.addObserver(viewModel)
        onDispose {
            // Removal runs on leaving composition and also whenever viewModel or lifecycleOwner
            // changes, so the view model never stays registered on an old lifecycle.
            lifecycleOwner.lifecycle.removeObserver(viewModel)
        }
    }
    // Events are collected only while the lifecycle is at least STARTED, and collection restarts
    // when the view model, owner or onOutletScreenEvent changes.
    LaunchedEffect(viewModel, lifecycleOwner, onOutletScreenEvent) {
        viewModel.event
            .flowWithLifecycle(lifecycleOwner.lifecycle)
            .collect { onOutletScreenEvent(it) }
    }
    // All page actions pass through this throttled wrapper. Page selection and refresh, passed
    // below, call the view model directly and bypass it.
    val onAction = throttleFunction1<OutletAction> { action -> viewModel.onAction(action) }
    // One state object drives both the page and the dialogs and sheet shown after it.
    val state = viewModel.state
    OutletStatefulPage(
        outletState = state,
        onSelectPage = viewModel::onPageSelected,
        onRefresh = viewModel::onRefresh,
        onAction = onAction,
        placeholders = placeholders,
        modifier = modifier,
        tabState = tabState,
        isTabSelected = active,
    )
    // When selectionDialog holds a value, it is destructured into a title and items for the
    // sub-category dialog. Picking a sub-category sends SubCategoryClicked through the throttled
    // onAction, and dismissing calls onDismissCategorySubList.
    state.selectionDialog.value?.let { (title, items) ->
        SelectionDialog(
            viewModel::onDismissCategorySubList,
            title,
            items,
            remember(onAction) { { sub: GridItem.SubCategory -> onAction(OutletAction.SubCategoryClicked(sub)) } },
            null,
        )
    }
    // "See all" of the pickup brands: the brand dialog on the stored page type's pickup brands.
    state.pickupBrandList?.let { pageType ->
        app.brand.SelectionDialog(
            onDismissRequest = viewModel::onDismissPickupBrandList,
            selectionType = BrandSearchHost.BrandsViewMode.Outlet,
            audience = pageType,
        )
    }
    // The category sheet is open exactly while categorySheetPage is non-null, and it is opened for
    // that page type. Dismissing it hands control back to the view model through
    // onDismissCategorySheet.
    state.categorySheetPage.value?.let { pageType ->
        CategorySelectSheet(
            onDismiss = viewModel::onDismissCategorySheet,
            origin = CategorySelect.Origin.Outlet,
            pageType = pageType,
        )
    }
}
