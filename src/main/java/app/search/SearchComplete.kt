/*
 * Models search completion entries as four closed kinds, each holding query text and a Uri; the
 * two combined kinds also carry a sub-query.
 */
package app.search

import android.net.Uri

/**
 * Because it is sealed, a when over these four classes needs no else branch.
 */
sealed interface SearchComplete {
    val uri: Uri
    val query: String

    data class SearchBrandComplete(
        override val query: String,
        override val uri: Uri
    ) : SearchComplete

    data class SearchQueryComplete(
        override val query: String,
        override val uri: Uri
    ) : SearchComplete

    data class SearchQueryBrandComplete(
        override val query: String,
        override val uri: Uri,
        val subQuery: String
    ) : SearchComplete

    data class SearchQueryCategoryComplete(
        override val query: String,
        override val uri: Uri,
        val subQuery: String
    ) : SearchComplete
}
