/*
 * Compose snapshot state for the item row: the list of units, visibility and loading flags, and
 * the selected id, which starts at ItemId(0L). Readers recompose when any of these change.
 */
package app.ui.compose

import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.itemdetail.ItemId
import app.itemdetail.StockDisplayUnit

class ListState {
    val events = mutableStateListOf<StockDisplayUnit>()
    var isVisible by mutableStateOf(false)
    var isLoading by mutableStateOf(false)
    var selectedItemId by mutableStateOf(ItemId(0L))
}
