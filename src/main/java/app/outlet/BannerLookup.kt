package app.outlet

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.itemdetail.SearchResultItem

class BannerLookup(
    private val banners: SnapshotStateList<SearchResultItem>
) : (Int) -> Any? {
    override fun invoke(i: Int): Any? {
        // Every item shares the same (null) content type; the item is still read at the index.
        banners[i]
        return null
    }
}
