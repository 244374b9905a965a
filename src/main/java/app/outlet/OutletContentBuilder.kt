package app.outlet

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import banner.Banners.Banner
import app.outlet3.OutletPage.PickupBrand
import app.itemdetail.SearchResultItem
import app.ui.IconLabelPair

/**
 * Builds the lazy list in a fixed order: top banners, brands title, brand rows, themes, middle
 * banners, categories.
 */
internal class OutletContentBuilder(
    private val state: ListScreenState,
    private val isLoading: Boolean,
    private val brandColumnCount: Int,
    private val onBrandClick: (Int, PickupBrand) -> Unit,
    private val labelPair: IconLabelPair,
    private val categoryColumnCount: Int,
    private val categories: List<Category>,
    private val onCategoryClick: (Category) -> Unit,
    private val onBannerClick: (Int, Banner) -> Unit,
    private val onSeeAll: () -> Unit,
    private val onThemeClick: (Int, ThemeSearchItem) -> Unit,
    private val onItemClick: (Int, Int, ThemeSearchItem, SearchResultItem) -> Unit,
    private val onLikeTap: (SearchResultItem, Boolean) -> Unit,
    private val onMiddleBannerClick: (Int, Banner) -> Unit,
) : (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        with(scope) {
            if (state.topBanners.isNotEmpty()) {
                val type = ListItemTypes.TopBanners
                // The item type doubles as a stable key, so this item appears at most once.
                item(key = type, contentType = type) {
                    TopBannerContent(
                        state = state,
                        onBannerClick = onBannerClick,
                        isLoading = isLoading,
                        placeholders = labelPair,
                    )
                }
            }

            item(ListItemTypes.PickupBrandsTitle, ListItemTypes.Header) {
                StatusItem(isLoading, onSeeAll)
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
                // Ceiling division, so a partly filled last row still counts; 10 brands in 3
                // columns gives 4 rows.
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

            // Themes have no key, so they are identified by position.
            items(state.themes) { theme ->
                BannersSectionItem(
                    theme = theme,
                    onThemeClick = onThemeClick,
                    onItemClick = onItemClick,
                    onItemLike = onLikeTap,
                    placeholders = labelPair,
                )
            }

            if (state.middleBanners.isNotEmpty()) {
                // Header and row are added only when there are middle banners, so an empty section
                // shows no title.
                item(
                    key = ListItemTypes.MiddleBannersTitle,
                    contentType = ListItemTypes.Header,
                ) {
                    MiddleBannersHeader(isLoading)
                }

                items(state.middleBanners) { banner ->
                    ItemRowContent2(
                        banner = banner,
                        onClicked = onMiddleBannerClick,
                        isLoading = isLoading,
                        placeholders = labelPair,
                    )
                }
            }

            // Categories are hidden while loading and appear once loading ends.
            if (!isLoading) {
                item(ListItemTypes.CategoriesTitle, ListItemTypes.Header) {
                    CategoriesTitle()
                }

                val type = ListItemTypes.Categories
                // Ceiling division as for brands; categoryColumnCount must be above zero, or this
                // divides by zero.
                val rowCount = (categories.size + categoryColumnCount - 1) / categoryColumnCount
                items(count = rowCount, contentType = { type }) { rowIndex ->
                    CategoriesRow(
                        rowIndex = rowIndex,
                        categories = categories,
                        columnCount = categoryColumnCount,
                        onCategoryClick = onCategoryClick,
                    )
                }
            }
        }
    }
}
