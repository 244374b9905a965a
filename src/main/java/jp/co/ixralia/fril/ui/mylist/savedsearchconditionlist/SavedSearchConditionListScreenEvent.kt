package jp.co.ixralia.fril.ui.mylist.savedsearchconditionlist

import app.listing.TimelineSavedSearchCondition
import app.search.SearchCondition

/** What the saved search list asks its host to open. */
sealed interface SavedSearchConditionListScreenEvent {
    /** An item of a condition's row was tapped. */
    class ItemIdAction(val itemId: Long) : SavedSearchConditionListScreenEvent

    /** A condition was tapped: its search runs again. */
    class ConditionAction(val condition: SearchCondition) : SavedSearchConditionListScreenEvent
}

/** One saved search of the list: the condition with its items and the title made from it. */
class SavedSearchConditionListItem(val condition: TimelineSavedSearchCondition, val title: String) {
    val id: Long get() = condition.savedSearchCondition.id
}
