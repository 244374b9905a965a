/*
 * Holds a banner section's id, theme, URL and items. The items are copied once into a snapshot
 * state list, so Compose observes later changes to them.
 */
package app.outlet

import androidx.compose.runtime.snapshots.SnapshotStateList
import app.itemdetail.SearchResultItem

class BannerSection(
    val id: Int,
    val theme: String,
    val url: String,
    items: ArrayList<SearchResultItem>
) {
    val items: SnapshotStateList<SearchResultItem> = SnapshotStateList<SearchResultItem>().apply { addAll(items) }
}
