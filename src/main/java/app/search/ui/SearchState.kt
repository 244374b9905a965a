/*
 * Holds search UI state that Compose observes. SelectionCollector writes hasSelection, and
 * selectedItem starts as null.
 */
package app.search.ui

import androidx.compose.foundation.interaction.MutableInteractionSource
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue

class SearchState {
    val interactionSource = MutableInteractionSource()
    var selectedItem by mutableStateOf<Any?>(null)
    var hasSelection by mutableStateOf(false)
}
