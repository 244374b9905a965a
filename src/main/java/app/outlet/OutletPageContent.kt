/*
 * A stateless body where pageType drives both the selected tab and the category grid. uiState
 * chooses among three branches. Every click callback is handed on unchanged to OutletGridPage, and
 * navigator goes in as its placeholders.
 */
package app.outlet

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import app.common2.UiState2
import app.itemdetail.SearchResultItem
import app.listing.Banner
import app.messaging.resolve
import app.outlet3.Audience
import app.outlet3.OutletPage
import app.ui.IconLabelPair
import component.AppTabState

/**
 * The outlet tab's body: the audience tabs over the selected page, which shows a progress
 * indicator while loading, the page's list once loaded and the error with a retry button.
 */
@Composable
fun OutletPageContent(
    isTabSelected: () -> Boolean,
    pageType: Audience,
    onSelectPage: (Audience) -> Unit,
    uiState: UiState2<ListScreenState>,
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
    navigator: IconLabelPair,
) {
    Column(Modifier.fillMaxSize()) {
        // The tab index is the enum ordinal, so the tab order follows the declaration order of
        // Audience.entries.
        TabRow(selectedTabIndex = pageType.ordinal) {
            Audience.entries.forEach { audience ->
                Tab(
                    selected = audience == pageType,
                    onClick = { onSelectPage(audience) },
                    text = { Text(stringResource(audience.getTitleResId())) },
                )
            }
        }
        // As an expression this when must cover every Audience, so adding one does not compile
        // until it is mapped to its categories.
        val categories = when (pageType) {
            Audience.WOMEN -> GridItem.WOMEN_CATEGORIES
            Audience.MEN -> GridItem.MEN_CATEGORIES
            Audience.KIDS -> GridItem.KIDS_CATEGORIES
        }
        // The list state is remembered inside the Loaded branch. It is dropped when the state goes
        // to Loading or Error, so the list restarts at the top.
        when (uiState) {
            is UiState2.Loaded -> OutletGridPage(
                state = uiState.data,
                offers = categories,
                onBannerClick = onBannerClick,
                onPickupBrandClick = onPickupBrandClick,
                onShowAllPickupBrands = onShowAllPickupBrands,
                onCategoryClick = onCategoryClick,
                onThemeClick = onThemeClick,
                onItemClick = onItemClick,
                onItemLikeClick = onItemLikeClick,
                onMiddleBannerClick = onMiddleBannerClick,
                tabState = tabState,
                modifier = Modifier,
                listState = androidx.compose.foundation.lazy.rememberLazyListState(),
                isPlaceholder = false,
                placeholders = navigator,
            )
            // Loading is also what getItems in OutletScreenUiStateImpl returns for an audience
            // that was never requested.
            UiState2.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            is UiState2.Error -> Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                // The error message is resolved to text with the composition's context.
                Text(uiState.message.resolve(LocalContext.current))
                // A tap calls onRetry, which the caller has to wire to a new load.
                Button(onClick = onRetry) { Text("Retry") }
            }
        }
    }
}
