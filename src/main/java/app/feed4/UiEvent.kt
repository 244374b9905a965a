package app.feed4

import app.messaging.UiString
import app.search.SearchCondition
import mylist.model.SectionType

/**
 * One-off events that the my-list tab sends to its host, each carrying a single value.
 */
sealed interface MyListScreenEvent {
    class ShowToast(val message: UiString) : MyListScreenEvent
    class OpenProfile(val userId: Int) : MyListScreenEvent
    class OpenItemDetail(val itemId: Long) : MyListScreenEvent
    class OpenSavedSearch(val condition: SearchCondition) : MyListScreenEvent
    class OpenSection(val section: SectionType) : MyListScreenEvent
}
