/*
 * Saves only the current query with TextFieldValue.Saver inside the given scope. History and
 * suggestions are not written.
 */
package app.ui.compose2

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.input.TextFieldValue

class SearchStateSaver : (SaverScope, SearchState) -> Any? {
    override fun invoke(scope: SaverScope, value: SearchState): Any? {
        return with(TextFieldValue.Saver) {
            scope.save(value.query)
        }
    }
}
