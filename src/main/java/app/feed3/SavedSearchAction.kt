/*
 * Navigation requests: a search condition to open, or an item id.
 */
package app.feed3

import app.search.SearchCondition

sealed interface SavedSearchAction {

    class ConditionAction(val condition: SearchCondition) : SavedSearchAction

    class ItemIdAction(val itemId: Long) : SavedSearchAction
}
