/*
 * Starts the load for one page as a suspend effect: invoking it launches a PageLoadRunner, which
 * calls load on the page state with its ListStateHolder.
 */
package app.valdazo.ui

import app.feed.ListStateHolder
import app.feed.load
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class PageLoader(
    val scope     : CoroutineScope,
    val pageState : ValdaZoUiState,
    val pageData  : ListStateHolder,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(coroutineScope: CoroutineScope) {
        // The coroutineScope argument is ignored and the job runs in scope instead, so it is not
        // cancelled when the invoking scope ends.
        scope.launch(block = PageLoadRunner(pageState, pageData))
    }

    /** ページの読み込みを [ValdaZoUiState] のローダーに委譲する。 */
    class PageLoadRunner(
        val state    : ValdaZoUiState,
        val pageData : ListStateHolder,
    ) : suspend (CoroutineScope) -> Unit {
        override suspend fun invoke(coroutineScope: CoroutineScope) {
            state.load(pageData)
        }
    }
}
