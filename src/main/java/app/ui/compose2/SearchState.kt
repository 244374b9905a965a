package app.ui.compose2

import G0.D0_2
import G0.x1_2
import app.search.SearchComplete

class SearchState {
    /**
     * Starts with an empty query, the cursor at position 0, and no selection.
     */
    constructor() : this(
        G1.K_2(
            "",
            4,
            A1.O_2.a(0, 0)
        )
    )

    val queryText: D0_2<G1.K_2>
    val items: D0_2<List<SearchHistoryItem>>
    val suggestions: D0_2<List<SearchComplete>>
    /**
     * Each field is held in observable state, so reading it from a composable triggers
     * recomposition when it changes.
     */
    constructor(initialQueryText: G1.K_2) {
        this.queryText = x1_2.h(initialQueryText)
        val empty1: List<SearchHistoryItem> = emptyList()
        this.items = x1_2.h(empty1)
        val empty2: List<SearchComplete> = emptyList()
        this.suggestions = x1_2.h(empty2)
    }

    val historyItems: List<SearchHistoryItem>
        get() = items.value

    val query: G1.K_2
        get() = queryText.value

    val suggestionItems: List<SearchComplete>
        get() = suggestions.value

    companion object {
        @JvmField
        val SAVER: P0.p_2<SearchState, Any>

        init {
            val save = SearchStateSaver()
            val restore = SearchStateRestorer()
            val defaultSaver = P0.o_2.a_5
            // Only save and restore are passed in; defaultSaver is not used.
            SAVER = P0.p_2(restore, save)
        }
    }
}
