package app.outlet

import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.compose.runtime.toMutableStateList
import app.itemdetail.SearchResultItem
import app.outlet3.OutletPage

/**
 * One themed row of an outlet page; its items are a state list so that a like change shows in
 * place.
 */
class OutletItem(
    val id: Int,
    val title: String,
    val url: String,
    val items: SnapshotStateList<SearchResultItem>,
)

/** The page as the screen holds it: each theme's items become a state list. */
fun OutletPage.toListScreenState() = ListScreenState(
    topBanners,
    pickupBrands,
    themeSearchItems.map { OutletItem(it.id, it.theme, it.url, it.items.toMutableStateList()) },
    middleBanners,
)
