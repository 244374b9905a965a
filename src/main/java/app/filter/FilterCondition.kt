/*
 * Pairs a saved search condition and its filter string with a checked flag that Compose can
 * observe.
 */
package app.filter

import androidx.compose.runtime.mutableStateOf
import app.search.SavedSearchCondition

class FilterCondition(
    val condition: SavedSearchCondition,
    val filter: String,
    checked: Boolean
) {
    /**
     * Starts from the constructor value. Writing to it later recomposes any composable that reads
     * it.
     */
    val checked = mutableStateOf(checked)
}
