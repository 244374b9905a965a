/*
 * Lays out a tab row above a horizontal pager for the profile shop screen. One PagerState drives
 * both, so the tab highlight, the indicator and the shown page stay in step. Tab taps animate the
 * pager, and page changes flow back out through onPageChanged. A remembered flag shared with the
 * tab row controls the filter menu: tapping the current tab again sets it, and choosing a filter
 * clears it. All other data and callbacks pass unchanged to ProfileTabsContent for each page.
 */
package profile

import androidx.compose.foundation.background
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.TabRowDefaults
import androidx.compose.material3.TabRowDefaults.tabIndicatorOffset
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.graphics.Color
import androidx.compose.ui.res.stringResource
import kotlinx.coroutines.launch
import app.theme.ColorPalette
import app.theme.ListDimens

/**
 * Holds no screen data of its own apart from the menu flag; everything else is hoisted and
 * supplied by the caller.
 */
@Composable
fun ProfileShopPage(
    profileTabsUiState: ProfileTabsUiState,
    profileShopInfoUiState: ProfileShopInfoUiState,
    profileShopInfoSearchUiState: ProfileShopStateHolder,
    profileQueryBoxState: ProfileQueryBoxState,
    pagerState: PagerState,
    shopItems: List<Shop>,
    shopListState: n0.T_2,
    profileUserInfoPagerUiData: ProfileUserInfoPagerUiData,
    brands: List<BrandPickerDialogItem>,
    userListState: m0.E_2,
    onFilterItemClicked: (ProfileTabButton) -> Unit,
    onPageChanged: (Int) -> Unit,
    shopActions: (ShopProfileAction) -> Unit,
    userInfoActions: (ShopInfoViewModel.Action) -> Unit,
    onShopPageScroll: () -> Unit,
    onSearchQueryTextChange: (String) -> Unit,
    onClearQueryTextClicked: () -> Unit,
    onSubmitSearchQuery: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // Created once with false, and remember keeps it across recompositions, so the menu stays open
    // or closed while other state changes.
    val selectedTabState = remember {
        d0.Z_2(
            false
        )
    }

    // The first title is one of two string resources, chosen by isIncludingSoldOut and re-read on
    // each recomposition, so the label follows the flag. List order matches pager page indices 0
    // and 1.
    val titles = listOf(
        stringResource(if (profileTabsUiState.isIncludingSoldOut) 2131953290 else 2131953291),
        stringResource(2131953023),
    )

    // Keyed on pagerState, so the collector restarts only when a different PagerState is passed
    // in. snapshotFlow emits the current page at start and then only on changes, so onPageChanged
    // also fires once for the initial page.
    LaunchedEffect(pagerState) {
        snapshotFlow { pagerState.currentPage }.collect { page ->
            onPageChanged(page)
        }
    }

    Column(
        modifier = modifier,
        horizontalAlignment = Alignment.Start
    ) {
        // The tab click calls onTabSelected before it launches the scroll, so currentPage still
        // holds the shown page here. For example, on page 0 a tap on tab 0 opens the menu, while a
        // tap on tab 1 only scrolls.
        ProfileShopTabs(
            selectedTabState = selectedTabState,
            enabled = profileTabsUiState.isIncludingSoldOut,
            items = titles,
            pagerState = pagerState,
            onTabSelected = { page ->
                // Tapping the tab that is already shown opens the filter menu.
                if (pagerState.currentPage == page) {
                    selectedTabState.c.value = true
                }
            },
            onFilterItemClicked = { item ->
                onFilterItemClicked(item)
                selectedTabState.c.value = false
            },
        )

        // userListState is handed on to ProfileTabsContent as brandFilterListState.
        ShopItemsPager(
            pagerState = pagerState,
            profileShopInfoUiState = profileShopInfoUiState,
            profileShopInfoSearchUiState = profileShopInfoSearchUiState,
            profileQueryBoxState = profileQueryBoxState,
            shopItems = shopItems,
            shopListState = shopListState,
            profileUserInfoPagerUiData = profileUserInfoPagerUiData,
            brands = brands,
            userListState = userListState,
            shopActions = shopActions,
            userInfoActions = userInfoActions,
            onShopPageScroll = onShopPageScroll,
            onSearchQueryTextChange = onSearchQueryTextChange,
            onClearQueryTextClicked = onClearQueryTextClicked,
            onSubmitSearchQuery = onSubmitSearchQuery,
        )
    }
}

/**
 * The tab row reads pagerState but never sets the page directly; it only asks the pager to
 * animate. enabled is used only by the filter menu.
 */
@Composable
fun ProfileShopTabs(
    selectedTabState: d0.Z_2<Boolean>,
    enabled: Boolean,
    items: List<String>,
    pagerState: PagerState,
    onTabSelected: (Int) -> Unit,
    onFilterItemClicked: (ProfileTabButton) -> Unit,
    modifier: Modifier = Modifier,
) {
    // Animations launched here belong to this composition and are cancelled if the tab row leaves
    // it.
    val coroutineScope = rememberCoroutineScope()
    Column(
        modifier = modifier.background(Color.White)
    ) {
        // selectedTabIndex and the indicator both read currentPage, so the highlight moves when
        // the pager's current page changes. The empty divider drops the default line under the
        // row.
        TabRow(
            selectedTabIndex = pagerState.currentPage,
            modifier = Modifier.height(ListDimens.tabRowHeight),
            containerColor = ColorPalette.tabRowContainer,
            indicator = { tabPositions ->
                TabRowDefaults.SecondaryIndicator(
                    Modifier.tabIndicatorOffset(tabPositions[pagerState.currentPage])
                )
            },
            divider = {},
        ) {
            // The number of tabs comes from items, and each tab's index is the page it scrolls to.
            items.forEachIndexed { index, title ->
                Tab(
                    selected = pagerState.currentPage == index,
                    onClick = {
                        onTabSelected(index)
                        coroutineScope.launch { pagerState.animateScrollToPage(index) }
                    },
                    text = { Text(text = title) },
                )
            }
        }
        // The filter menu is shown only while its visibility state is set.
        if (selectedTabState.c.value) {
            // The menu gets the same flag object and the enabled value from the page, which is
            // isIncludingSoldOut.
            ShowActionMenu(onAction = onFilterItemClicked, selectedTabState = selectedTabState, enabled = enabled)
        }
    }
}

/**
 * Draws one ProfileTabsContent per pager page; each page gets the same data and callbacks and
 * differs only by its page index.
 */
@Composable
fun ShopItemsPager(
    pagerState: PagerState,
    profileShopInfoUiState: ProfileShopInfoUiState,
    profileShopInfoSearchUiState: ProfileShopStateHolder,
    profileQueryBoxState: ProfileQueryBoxState,
    shopItems: List<Shop>,
    shopListState: n0.T_2,
    profileUserInfoPagerUiData: ProfileUserInfoPagerUiData,
    brands: List<BrandPickerDialogItem>,
    userListState: m0.E_2,
    shopActions: (ShopProfileAction) -> Unit,
    userInfoActions: (ShopInfoViewModel.Action) -> Unit,
    onShopPageScroll: () -> Unit,
    onSearchQueryTextChange: (String) -> Unit,
    onClearQueryTextClicked: () -> Unit,
    onSubmitSearchQuery: () -> Unit,
    modifier: Modifier = Modifier,
) {
    // fillMaxWidth is added after the caller's modifier, so the pager always spans the available
    // width.
    HorizontalPager(
        state = pagerState,
        modifier = modifier.fillMaxWidth()
    ) { page ->
        ProfileTabsContent(
            page = page,
            profileShopInfoUiState = profileShopInfoUiState,
            profileShopInfoSearchUiState = profileShopInfoSearchUiState,
            profileQueryBoxState = profileQueryBoxState,
            shopItems = shopItems,
            shopListState = shopListState,
            profileUserInfoPagerUiData = profileUserInfoPagerUiData,
            brands = brands,
            brandFilterListState = userListState,
            shopActions = shopActions,
            userInfoActions = userInfoActions,
            onShopPageScroll = onShopPageScroll,
            onSearchQueryTextChange = onSearchQueryTextChange,
            onClearQueryTextClicked = onClearQueryTextClicked,
            onSubmitSearchQuery = onSubmitSearchQuery
        )
    }
}
