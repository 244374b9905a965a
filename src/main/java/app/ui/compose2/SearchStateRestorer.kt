/*
 * Rebuilds the query through TextFieldValue.Saver, and the !! throws if that gives null. Both
 * lists start empty.
 */
package app.ui.compose2

import androidx.compose.ui.text.input.TextFieldValue

class SearchStateRestorer : (Any) -> SearchState {
    override fun invoke(value: Any): SearchState {
        val queryText = TextFieldValue.Saver.restore(value)!!
        return SearchState(
            queryText,
        )
    }
}
