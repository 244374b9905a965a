/*
 * Maps a search result item to "1" when its redeemList is exactly "super_kangen", and otherwise to
 * "0".
 */
package analytics

import app.itemdetail.SearchResultItem

class SuperKangenFlagMapper : (SearchResultItem) -> String {
    override fun invoke(item: SearchResultItem): String =
        if (item.redeemList == "super_kangen") "1" else "0"
}
