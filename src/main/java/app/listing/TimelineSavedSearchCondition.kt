/*
 * Pairs a saved search condition with a mutable, untyped list of items.
 */
package app.listing

import app.search.SavedSearchCondition
import java.util.ArrayList

data class TimelineSavedSearchCondition(
    val savedSearchCondition: SavedSearchCondition,
    val items: ArrayList<Any>
)
