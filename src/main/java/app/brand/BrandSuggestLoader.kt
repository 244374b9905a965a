/*
 * Keeps uiState.brandList in step with the loading state and the search query. load watches both
 * through snapshot flows and combines them, so QueryFilter.filter reruns whenever either changes.
 * SuggestCollector stores each resulting group list. For an empty query the filter returns
 * viewModel.suggestions as is; otherwise it keeps the brands whose name or kana name contains the
 * query after hiragana is converted to katakana.
 */
package app.brand

import androidx.compose.runtime.snapshotFlow
import app.brand.BrandPickupGroup.BrandPickupType
import app.brand.BrandSearchUiState.LoadState2
import app.constants.AppServices
import jp.co.ixralia.fril.model.item.Brands
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.withContext

class BrandSuggestLoader(private val viewModel: BrandSearchHost) {
    suspend fun load(scope: CoroutineScope) {
        // combine emits nothing until both flows have produced a value, and collect does not
        // return on its own, so load suspends until its coroutine is cancelled.
        val normalizedInput = snapshotFlow { viewModel.uiState.loadingState == LoadState2.Loaded }
        val query = snapshotFlow { viewModel.uiState.searchQuery }.distinctUntilChanged()
        val zip = combine(normalizedInput, query, QueryFilter(viewModel)::filter)
        zip.collect(SuggestCollector(viewModel))
    }

    class QueryFilter(private val viewModel: BrandSearchHost) {
        suspend fun filter(
            enabled: Boolean,
            query: String
        ): List<BrandPickupGroup> {
            // Until loading finishes, the brand list is emptied rather than filtered.
            if (!enabled) return emptyList()
            if (query.isEmpty()) {
                return viewModel.suggestions
            }
            // Matching runs on the AppServices.default context rather than the caller's.
            return withContext(AppServices.default) {
                SuggestFilter(query, viewModel).apply()
            }
        }

        private class SuggestFilter(
            private val fullHiragana: String,
            private val viewModel: BrandSearchHost
        ) {
            suspend fun apply(): List<BrandPickupGroup> {
                // Shift hiragana characters into the katakana block before matching.
                val katakana = StringBuilder(fullHiragana)
                val len = katakana.length
                var i = 0
                while (i < len) {
                    val ch = katakana[i].code
                    // For example 'あ' (12354) becomes 12450, 'ア'; characters outside this range,
                    // katakana included, are matched as typed.
                    if (ch in 12353..12436) {
                        val katakanaCh = ch + 96
                        katakana.setCharAt(i, katakanaCh.toChar())
                    }
                    i++
                }
                val needle = katakana.toString()
                val result = ArrayList<BrandPickupGroup>()
                for (group in viewModel.suggestions) {
                    // Suggested groups never appear in a search result, and groups with no
                    // matching brand are left out, so the suggestion order is kept but groups may
                    // be missing.
                    val filtered: BrandPickupGroup? = if (group.type == BrandPickupType.Suggested) {
                        null
                    } else {
                        val brands = ArrayList<Brands.Brand>()
                        for (brand in group.brands) {
                            val name = brand.name
                            val kanaName = brand.kanaName
                            // A null name or kana name never matches, and contains compares
                            // case-sensitively.
                            val nameMatches = name?.contains(needle) == true
                            val kanaMatches = kanaName?.contains(needle) == true
                            if (nameMatches || kanaMatches) {
                                brands.add(brand)
                            }
                        }
                        if (brands.isEmpty()) null else BrandPickupGroup(group.type, brands)
                    }
                    if (filtered != null) {
                        result.add(filtered)
                    }
                }
                return result
            }
        }
    }

    class SuggestCollector(private val viewModel: BrandSearchHost) : FlowCollector<List<BrandPickupGroup>> {
        override suspend fun emit(value: List<BrandPickupGroup>) {
            // This runs on the collecting coroutine, because withContext has already returned to
            // it.
            viewModel.uiState.brandList = value
        }
    }
}
