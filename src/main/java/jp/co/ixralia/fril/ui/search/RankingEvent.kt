/*
 * Lists the inputs a ranking list can raise: retry and reload requests, page selection, item
 * clicks and toggles with their list index, a flag change, a filter section change, a filter reset
 * and image banner clicks.
 */
package jp.co.ixralia.fril.ui.search

import app.itemdetail.SearchResultItem
import app.itemdetail.SearchResult
import app.search.ui.ItemSection

sealed interface RankingEvent {
    object Retry : RankingEvent
    class PageSelect(val page: Int) : RankingEvent
    class ItemClick(val index: Int, val item: SearchResultItem) : RankingEvent
    class ItemToggle(val index: Int, val item: SearchResultItem, val flag: Boolean) : RankingEvent
    class SetFlag(val flag: Boolean) : RankingEvent
    class FilterTypeChange(val filterType: ItemSection) : RankingEvent
    object ReloadRequest : RankingEvent
    object ResetFilters : RankingEvent
    class ImageBannerClick(val imageBanner: SearchResult.ImageBanner) : RankingEvent
}
