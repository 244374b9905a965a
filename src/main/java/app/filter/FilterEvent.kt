/*
 * Defines the closed set of filter UI events that composables send to their handlers. Because the
 * interface is sealed, a when over FilterEvent can cover every case. Objects carry no data;
 * classes carry the payload their handler needs.
 */
package app.filter

import app.itemdetail.JalleLix2
import app.listing4.ListingType
import app.search.SearchCondition
import app.search.SearchContent.Item as SearchItem
import app.search.SearchContent.MoreInfo as SearchMoreInfo

sealed interface FilterEvent {
    object Search : FilterEvent
    object Close : FilterEvent
    /**
     * SearchMoreInfo and SearchItem are import aliases for SearchContent.MoreInfo and
     * SearchContent.Item.
     */
    class TypeDetail(val type: ListingType, val moreInfo: SearchMoreInfo) : FilterEvent
    class BrandSelected(val brand: JalleLix2) : FilterEvent
    class ConditionSelected(val condition: SearchCondition) : FilterEvent
    object Dismiss : FilterEvent
    object CancelFilters : FilterEvent
    object ApplyFilters : FilterEvent
    /**
     * Carries both the position and the new selected value, so the handler does not need to read
     * the current state.
     */
    class Toggle(val position: Int, val selected: Boolean) : FilterEvent
    object ClearAll : FilterEvent
    class PositionSelected(val position: Int) : FilterEvent
    /**
     * The index is passed together with the type, title and item.
     */
    class ItemSelected(val type: ListingType, val title: String, val item: SearchItem, val index: Int) :
        FilterEvent

    class DelayedEvent(val count: Int, val delayMillis: Long) : FilterEvent
}
