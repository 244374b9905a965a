/*
 * Watches the view model's query condition through snapshot state. For each new value it fetches
 * the matching size text and stores it as the query. It then builds the highlight text, whose
 * alpha annotations StatusLabelContent turns into tinted spans.
 */
package app.search.ui

import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.text.buildAnnotatedString
import androidx.compose.ui.text.withAnnotation
import jp.co.ixralia.fril.ui.search.SearchViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.collectLatest

class SearchFlowCollector(val viewModel: SearchViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // collectLatest cancels an unfinished fetch when the condition changes, so only the newest
        // condition writes state.
        snapshotFlow { viewModel.uiState.queryCondition }.collectLatest { condition ->
            val categoryQuery = condition.query ?: ""
            // A failed fetch yields an empty string instead of throwing.
            val sizes = viewModel.categorySizeRepository.fetchSizes(condition, false).getOrDefault("")
            viewModel.uiState.query = sizes
            val annotatedString = if (categoryQuery.isEmpty() && sizes.isEmpty()) null else buildAnnotatedString {
                if (categoryQuery.isNotEmpty()) {
                    append(categoryQuery)
                }
                if (sizes.isNotEmpty()) {
                    // Only the size part and its leading comma carry the medium annotation. For
                    // example, query Shoes and sizes M give "Shoes, M", and only ", M" is dimmed.
                    withAnnotation("alpha", "medium") {
                        if (categoryQuery.isNotEmpty()) {
                            append(", ")
                        }
                        append(sizes)
                    }
                }
            }
            viewModel.uiState.highlight = annotatedString
        }
    }
}
