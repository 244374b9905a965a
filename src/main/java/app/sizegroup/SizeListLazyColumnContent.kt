/*
 * Adapts the list-drawing lambda into LazyColumn content by passing it the current uiState.items
 * each time the content is invoked.
 */
package app.sizegroup

import androidx.compose.foundation.lazy.LazyListScope

/** [LazyListScope] content for displaying [SizeListUiState]*/
class SizeListLazyColumnContent<T>(
    private val uiState: SizeListUiState<T>,
    private val sizeListContent: LazyListScope.(List<T>) -> Unit
): (LazyListScope) -> Unit {

    override fun invoke(scope: LazyListScope) {
        scope.sizeListContent(uiState.items)
    }
}
