/*
 * Builds the outlet screen's lazy list in a fixed order: top banners, the pickup-brands title and
 * brand grid rows, one entry per theme, the middle banners with their header, and, once loading
 * has ended, the categories title and grid rows. Because it is a function of LazyListScope, it can
 * serve as a lazy list's content lambda, and it reads state again on each call. Sections whose
 * lists are empty are skipped, but the pickup-brands title is added every time. Click callbacks
 * pass straight to the section builders, except the item click, whose arguments are reordered.
 */
package app.outlet

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.listing.Banner.AdminBanner as Banner
import app.outlet3.OutletPage.PickupBrand
import app.itemdetail.SearchResultItem
import app.ui.IconLabelPair

internal class OutletContentBuilder(
    private val state: ListScreenState,
    private val isLoading: Boolean,
    private val brandColumnCount: Int,
    private val onBrandClick: (Int, PickupBrand) -> Unit,
    private val labelPair: IconLabelPair,
    private val categoryColumnCount: Int,
    private val categories: List<GridItem>,
    private val onCategoryClick: (GridItem) -> Unit,
    private val onBannerClick: (Int, Banner) -> Unit,
    private val onSeeAll: () -> Unit,
    private val onThemeClick: (Int, OutletItem) -> Unit,
    private val onItemClick: (Int, Int, OutletItem, SearchResultItem) -> Unit,
    private val onLikeTap: (SearchResultItem, Boolean) -> Unit,
    private val onMiddleBannerClick: (Int, Banner) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        with(scope) {
            if (state.topBanners.isNotEmpty()) {
                val type = ListItemTypes.TopBanners
                // The fixed keys from ListItemTypes must stay distinct, because a lazy list
                // rejects duplicate keys. Rows added with items() get no key and are keyed by
                // position.
                item(key = type, contentType = type) {
                    BannerSectionItem(state, onBannerClick, isLoading, labelPair)(this)
                }
            }

            // Added whether or not pickupBrands is empty.
            item(ListItemTypes.PickupBrandsTitle, ListItemTypes.Header) {
                PickupBrandsTitle(isLoading, onSeeAll)
            }

            if (state.pickupBrands.isNotEmpty()) {
                val brands = state.pickupBrands
                val type = ListItemTypes.PickupBrands
                // With more brands than columns, at most three columns are used
                val columnCount = if (brandColumnCount < brands.size) {
                    brandColumnCount.coerceAtMost(3)
                } else {
                    brandColumnCount
                }
                // Ceiling division: 5 brands with brandColumnCount 4 give 3 columns and (5 + 2) /
                // 3 = 2 rows, while 3 brands with 4 columns keep 4 columns and 1 row.
                val rowCount = (brands.size + columnCount - 1) / columnCount
                items(count = rowCount, contentType = { type }) { rowIndex ->
                    PickupBrandsRow(
                        rowIndex = rowIndex,
                        columnCount = columnCount,
                        rowCount = rowCount,
                        brands = brands,
                        onBrandClick = onBrandClick,
                        enabled = !isLoading,
                        placeholders = labelPair,
                    )
                }
            }

            // ThemeItemsContent reports a click as theme index, theme, item index and item; this
            // lambda reorders them into onItemClick's order.
            val themes = ThemeItemsContent(state.themeSearchItems, onThemeClick, { themeIndex, theme, itemIndex, item ->
                onItemClick(themeIndex, itemIndex, theme, item)
            }, onLikeTap, labelPair)
            // One lazy entry per theme, with each entry's content type picked by index from the
            // theme list.
            items(state.themeSearchItems.size, contentType = ThemeItemTypeLambda(state.themeSearchItems)) { themes(this, it) }

            if (state.middleBanners.isNotEmpty()) {
                item(
                    key = ListItemTypes.MiddleBannersTitle,
                    contentType = ListItemTypes.Header,
                ) {
                    StatusItem(isLoading)(this)
                }

                val banners = ItemRowContent2(state.middleBanners, onMiddleBannerClick, isLoading, labelPair)
                items(state.middleBanners.size, contentType = BannerTypeLambda(state.middleBanners)) { banners(this, it) }
            }

            if (!isLoading) {
                item(ListItemTypes.CategoriesTitle, ListItemTypes.Header) {
                    CategoriesTitle()
                }

                val type = ListItemTypes.Categories
                // categoryColumnCount must be above zero or this division throws; 7 categories in
                // 3 columns give (7 + 2) / 3 = 3 rows.
                val rowCount = (categories.size + categoryColumnCount - 1) / categoryColumnCount
                val rows = ItemsGridContent(categories, categoryColumnCount, onCategoryClick)
                items(count = rowCount, contentType = { type }) { rowIndex -> rows(this, rowIndex) }
            }
        }
    }
}
