/*
 * Applies each text-field edit to the search state: the text is capped at 100 characters, stored
 * in query, and used to choose the next step.
 */
package app.feed2

import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class QueryChangeHandler(
    private val viewModel: KatabanSearchViewModel
) : (TextFieldValue) -> Unit {

    override fun invoke(newQuery: TextFieldValue) {
        with(viewModel.state) {
            // While no step is selected, edits are ignored and query keeps its old value.
            if (selectedStep == null) return
            // 値を刈り込む
            val trimmed = if (newQuery.text.length > 100) {
                // For example, 130 typed characters keep only the first 100.
                newQuery.copy(text = newQuery.text.substring(0, 100))
            } else newQuery

            query.value = trimmed

            // Non-empty text switches to SuggestMode and loads suggestions in a coroutine, while
            // empty text returns to StartMode.
            if (trimmed.text.isNotEmpty()) {
                selectedStep = SearchMode.SuggestMode
                viewModel.viewModelScope.launch { viewModel.loadSuggestions(trimmed) }
            } else {
                selectedStep = SearchMode.StartMode
            }
        }
    }
}
