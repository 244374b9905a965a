package app.ui.compose2

import app.search.SearchComplete

/** What the user did on the keyword search bar and its history list. */
sealed interface SearchHistoryAction {
    data object Back : SearchHistoryAction

    data object ClearQuery : SearchHistoryAction

    data class ClickHistory(val item: SearchHistoryItem) : SearchHistoryAction

    data class DeleteHistory(val item: SearchHistoryItem) : SearchHistoryAction

    /** [index] is the position among the suggestions. */
    data class ClickComplete(val complete: SearchComplete, val index: Int) : SearchHistoryAction
}
