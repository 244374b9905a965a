package app.outlet

import androidx.compose.foundation.layout.padding
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.outlet3.OutletPage.PickupBrand
import app.theme.ListDimens
import app.ui.IconLabelPair
import app.ui.boundedWidth
import app.ui2.sectionHeader
import jp.co.ixralia.fril.R

/** Keys and content types of the outlet page's list items (OutletContentBuilder). */
enum class ListItemTypes {
    TopBanners, PickupBrandsTitle, PickupBrands, ThemeSearchItems, MiddleBannersTitle, MiddleBanners,
    CategoriesTitle, Categories, Header,
}

/** The pickup brands' header; its "see all" gives way to a progress indicator while loading. */
@Composable
fun PickupBrandsTitle(isLoading: Boolean, onSeeAll: () -> Unit) {
    sectionHeader(stringResource(R.string.outlet_pickup_brands), stringResource(R.string.txt__see_all), onSeeAll, isLoading = isLoading)
}

/** One row of pickup brands: columnCount cards of the row's brands (BannerGridContent). */
@Composable
fun PickupBrandsRow(
    rowIndex: Int,
    columnCount: Int,
    rowCount: Int,
    brands: List<PickupBrand>,
    onBrandClick: (Int, PickupBrand) -> Unit,
    enabled: Boolean,
    placeholders: IconLabelPair,
) {
    BannerContainer(columnCount, 16.dp, false, Modifier.padding(bottom = 16.dp).boundedWidth(ListDimens.maxContentWidth)) {
        BannerGridContent(rowIndex, columnCount, brands, onBrandClick, enabled, placeholders)
    }
}

/** The category grid's header. */
@Composable
fun CategoriesTitle() {
    sectionHeader(stringResource(R.string.category), null, null)
}
