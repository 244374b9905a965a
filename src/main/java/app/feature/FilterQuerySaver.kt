/*
 * Saves a selection state by keeping only its filter query, passed through the TextFieldValue
 * saver.
 */
package app.feature

import androidx.compose.runtime.saveable.SaverScope
import androidx.compose.ui.text.input.TextFieldValue

object FilterQuerySaver : (SaverScope, SingleSelectionUiStateImpl) -> Any? {
    override fun invoke(scope: SaverScope, state: SingleSelectionUiStateImpl): Any? =
        with(TextFieldValue.Saver) { scope.save(state.getFilterQuery()) }
}
