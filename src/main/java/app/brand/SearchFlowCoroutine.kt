/*
 * Keeps uiState.brandList in step with the loaded brand groups and the current search status by
 * combining two snapshot flows. Until results are loaded, the list is empty. An empty query shows
 * every group. Otherwise, each group is filtered by name or kana name, and only groups with at
 * least one match are kept.
 */
package app.brand

import androidx.compose.runtime.snapshotFlow
import app.constants.AppServices
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext

internal suspend inline fun collectSearchResults(viewModel: SelectMultipleBrandsViewModel) {
    val enabledFlow = snapshotFlow { viewModel.isResultsLoaded }
    val queryFlow = snapshotFlow { viewModel.getSearchStatus() }.distinctUntilChanged()
    combine(enabledFlow, queryFlow) { enabled, query ->
        if (!enabled) return@combine emptyList<BrandSelectionGroup>()
        if (query.isEmpty()) return@combine viewModel.brandGroups
        withContext(AppServices.default) {
            // Convert hiragana in the query to katakana before matching.
            val sb = StringBuilder(query)
            for (i in sb.indices) {
                val c = sb[i].code
                // Shifts each hiragana code point by 0x60 to its katakana form, so U+3042 becomes
                // U+30A2, and leaves other characters as they are.
                if (c in 0x3041 until 0x3095) sb[i] = (c + 0x60).toChar()
            }
            val hiragana = sb.toString()
            buildList {
                for (group in viewModel.brandGroups) {
                    val filtered = group.brands.filter {
                        (it.name?.contains(hiragana) == true)
                            || (it.kanaName?.contains(hiragana) == true)
                    }
                    if (filtered.isNotEmpty()) {
                        add(BrandSelectionGroup(group.type, filtered))
                    }
                }
            }
        }
    }.collect { viewModel.uiState.brandList = it }
}
