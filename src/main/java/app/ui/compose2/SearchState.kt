/*
 * Holds the query, the history items and the suggestions as separate Compose mutable states.
 * historyItems, query and suggestionItems read each state's current value. Both lists start empty
 * under either constructor, and the no-argument one starts with a blank query and the selection at
 * offset 0.
 */
package app.ui.compose2

import androidx.compose.runtime.MutableState
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.saveable.Saver
import androidx.compose.ui.text.TextRange
import androidx.compose.ui.text.input.TextFieldValue
import app.search.SearchComplete

class SearchState {
    constructor() : this(
        TextFieldValue(
            "",
            TextRange(0, 0)
        )
    )

    val queryText: MutableState<TextFieldValue>
    val items: MutableState<List<SearchHistoryItem>>
    val suggestions: MutableState<List<SearchComplete>>
    constructor(initialQueryText: TextFieldValue) {
        this.queryText = mutableStateOf(initialQueryText)
        val empty1: List<SearchHistoryItem> = emptyList()
        this.items = mutableStateOf(empty1)
        val empty2: List<SearchComplete> = emptyList()
        this.suggestions = mutableStateOf(empty2)
    }

    val historyItems: List<SearchHistoryItem>
        get() = items.value

    val query: TextFieldValue
        get() = queryText.value

    val suggestionItems: List<SearchComplete>
        get() = suggestions.value

    /**
     * SAVER keeps only the query, so a restored state comes back with empty history and suggestion
     * lists.
     */
    companion object {
        @JvmField
        val SAVER: Saver<SearchState, Any> = Saver(save = SearchStateSaver(), restore = SearchStateRestorer())
    }
}
