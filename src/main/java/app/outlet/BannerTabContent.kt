/*
 * Chooses what an outlet tab shows: a retry view when isError is set, otherwise OutletTabsPage.
 * The subcategory list depends on the audience. While the state is loading, the page gets a
 * loading placeholder, and its semantics are replaced by a single refreshing label. Any state that
 * is not loaded falls back to EmptyAdEventSink, so the page still renders.
 */
package app.outlet

import app.outlet3.Audience
import app.outlet3.OutletPage
import app.common2.UiState2
import app.itemdetail.SearchResultItem
import app.listing.Banner.AdminBanner
import app.ui.BannerWidth
import app.ui.ProgressIndicator
import app.ui.applyScreenModifier
import jp.co.ixralia.fril.ui.components.loadingPlaceholder
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.semantics.clearAndSetSemantics
import androidx.compose.ui.unit.dp

@Composable
internal fun BannerTabContent(
    isError: Boolean,
    onRetry: () -> Unit,
    state: UiState2<AdEventSink>,
    page: Audience,
    onItemClick: (Int, AdminBanner) -> Unit,
    onFavoriteClick: (Int, AdminBanner) -> Unit,
    onRefresh: () -> Unit,
    onSubItemClick: (Int, OutletPage.PickupBrand) -> Unit,
    onFilterChange: (Int, Int, ItemSection, SearchResultItem) -> Unit,
    onSortChange: (SearchResultItem, Boolean) -> Unit,
    onSelectionChange: (Category) -> Unit,
    onTabSelected: (Int, ItemSection) -> Unit,
    clipToBounds: BannerWidth,
    listState: LazyListState
) {
    // An error outranks every state, and the early return skips all of the page setup below.
    if (isError) {
        ProgressIndicator(
            2131952450,
            onRetry,
            Modifier.fillMaxSize().applyScreenModifier(),
            PaddingValues(vertical = 64.dp)
        )
        return
    }
    
    // Every state other than LoadedState, loading included, gives EmptyAdEventSink.
    val adEventSink = (state as? UiState2.LoadedState<AdEventSink>)?.data ?: EmptyAdEventSink
    
    // Each of the three audiences maps to its own fixed subcategory list on Category.
    val subItems = when (page) {
        Audience.WOMEN -> Category.womenCategories
        Audience.MEN -> Category.menCategories
        Audience.KIDS -> Category.kidsCategories
    }
    
    // This is the same loading test as the modifier below, passed to the page as a flag.
    val isLoadingMoreItemsParam = state == UiState2.LoadingState
    
    val currentModifier = if (state == UiState2.LoadingState) {
        // clearAndSetSemantics drops the children's semantics, so accessibility services get only
        // this label while loading.
        val label = stringResource(R.string.refreshing_items)
        // Remembered by label, so the setter is rebuilt only when the string changes.
        val contentDescriptionSetter = remember(label) { ContentDescriptionSetter(text = label) }
        Modifier.clearAndSetSemantics(contentDescriptionSetter).loadingPlaceholder()
    } else {
        androidx.compose.ui.Modifier
    }
    
    OutletTabsPage(
        categories = adEventSink,
        subItems = subItems,
        modifier = currentModifier,
        onItemClick = onItemClick,
        onFavoriteClick = onFavoriteClick,
        onRefresh = onRefresh,
        onSubItemClick = onSubItemClick,
        onFilterChange = onFilterChange,
        onSortChange = onSortChange,
        onSelectionChange = onSelectionChange,
        onTabSelected = onTabSelected,
        clipToBounds = clipToBounds,
        listState = listState,
        isLoadingMoreItems = isLoadingMoreItemsParam
    )
}
