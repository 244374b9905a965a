package app.search.ui

import kotlinx.coroutines.CoroutineScope

internal class BrandLoadCoroutine(
    private val container: SearchState,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Suspends until the history source stops emitting, filling one shared result list.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        val result = ArrayList<ItemBrand>()
        val state = container.history.source
        state.collect(SelectionCollector(result, container))
    }
}
