package app.outlet

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Tab
import androidx.compose.material3.TabRow
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.common2.UiState2
import app.itemdetail.SearchResultItem
import app.listing.Banner
import app.messaging.resolve
import app.outlet3.Audience
import app.outlet3.OutletPage
import app.theme.ListDimens
import app.ui.IconLabelPair
import app.ui.boundedWidth
import component.AppTabState

/**
 * The outlet page's list in its fixed order: top banners, pickup brands (rows of columnCount),
 * themes with their items, middle banners, then the category grid (rows of rowItemCount, at least
 * one) once loading is over.
 */
fun outletListContent(
    state: ListScreenState,
    isPlaceholder: Boolean,
    columnCount: Int,
    onPickupBrandClick: (Int, OutletPage.PickupBrand) -> Unit,
    tabState: AppTabState,
    rowItemCount: Int,
    categories: List<GridItem>,
    onCategoryClick: (GridItem) -> Unit,
    onBannerClick: (Int, Banner.AdminBanner) -> Unit,
    onShowAllPickupBrands: () -> Unit,
    onThemeClick: (Int, OutletItem) -> Unit,
    onItemClick: (Int, Int, OutletItem, SearchResultItem) -> Unit,
    onItemLikeClick: (SearchResultItem, Boolean) -> Unit,
    onMiddleBannerClick: (Int, Banner.AdminBanner) -> Unit,
    placeholders: IconLabelPair,
): LazyListScope.() -> Unit = {
    // The top banners are one pager item, added only when there are banners.
    if (state.topBanners.isNotEmpty()) {
        item { BannerSectionItem(state, onBannerClick, isPlaceholder, placeholders)(this) }
    }
    item {
        Row(Modifier.fillMaxWidth().padding(16.dp), horizontalArrangement = Arrangement.SpaceBetween) {
            Text("Pickup brands", style = MaterialTheme.typography.titleMedium)
            Text("See all", modifier = Modifier.clickable(enabled = !isPlaceholder, onClick = onShowAllPickupBrands))
        }
    }
    items((state.pickupBrands.size + columnCount - 1) / columnCount) { row ->
        BannerContainer(columnCount, 16.dp, false, Modifier.padding(bottom = 16.dp).boundedWidth(ListDimens.maxContentWidth)) {
            BannerGridContent(row, columnCount, state.pickupBrands, onPickupBrandClick, !isPlaceholder, placeholders)
        }
    }
    val themeContent = ThemeItemsContent(
        state.themeSearchItems,
        onThemeClick,
        { themeIndex, theme, itemIndex, item -> onItemClick(themeIndex, itemIndex, theme, item) },
        onItemLikeClick,
        placeholders,
    )
    items(state.themeSearchItems.size) { themeContent(this, it) }
    val middleBannerContent = ItemRowContent2(state.middleBanners, onMiddleBannerClick, isPlaceholder, placeholders)
    items(state.middleBanners.size) { middleBannerContent(this, it) }
    if (!isPlaceholder) {
        val perRow = rowItemCount.coerceAtLeast(1)
        val categoryContent = ItemsGridContent(categories, perRow, onCategoryClick)
        items((categories.size + perRow - 1) / perRow) { categoryContent(this, it) }
    }
}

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
        TabRow(selectedTabIndex = pageType.ordinal) {
            Audience.entries.forEach { audience ->
                Tab(
                    selected = audience == pageType,
                    onClick = { onSelectPage(audience) },
                    text = { Text(stringResource(audience.getTitleResId())) },
                )
            }
        }
        val categories = when (pageType) {
            Audience.WOMEN -> GridItem.WOMEN_CATEGORIES
            Audience.MEN -> GridItem.MEN_CATEGORIES
            Audience.KIDS -> GridItem.KIDS_CATEGORIES
        }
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
            UiState2.Loading -> Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) {
                CircularProgressIndicator()
            }
            is UiState2.Error -> Column(
                Modifier.fillMaxSize(),
                verticalArrangement = Arrangement.Center,
                horizontalAlignment = Alignment.CenterHorizontally,
            ) {
                Text(uiState.message.resolve(LocalContext.current))
                Button(onClick = onRetry) { Text("Retry") }
            }
        }
    }
}
