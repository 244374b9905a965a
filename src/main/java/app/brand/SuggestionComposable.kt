/*
 * Renders a LazyColumn on the given list state, with an edge-divider modifier driven by that same
 * state and content from a DispatchFunction.
 */
package app.brand

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.Modifier
import app.auth.ui.DispatchFunction
import jp.co.ixralia.fril.ui.components.horizontalEdgeDivider

@Composable
fun SuggestionComposable(
    items: LazyListState,
    onSelect: (LazyListScope, List<Any>) -> Unit,
    viewModel: BrandSearchUiState
) {
    val modifier = Modifier.horizontalEdgeDivider(items)
    // Remembered for each onSelect and viewModel pair, so recompositions with the same inputs
    // reuse one content instance.
    val onClick = remember(onSelect, viewModel) { DispatchFunction(1, onSelect, viewModel) }
    LazyColumn(
        modifier = modifier,
        state = items,
        content = onClick as LazyListScope.() -> Unit
    )
}
