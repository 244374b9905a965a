package jp.co.ixralia.fril.ui.search

import app.search.SearchCondition
import app.search.SearchType2

/** The one-off effects of the search results screen, which its activity acts on. */
object SearchScreenContract {

    sealed interface Effect {
        data object ShowErrorMessageForRetriableError : Effect

        data object ShowErrorMessageForNotRetriableError : Effect

        data class OpenSearchActivity(
            val searchType: SearchType2,
            val searchCondition: SearchCondition,
            val isFromRelatedKeyword: Boolean,
            val relatedKeywordId: Int,
        ) : Effect
    }
}
