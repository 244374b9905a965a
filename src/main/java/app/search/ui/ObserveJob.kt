/*
 * Serves as a coroutine body that collects a snapshot flow built from the view model; whenever it
 * emits true, the list scrolls straight to its first item and onFinished runs after that, while
 * false values are ignored.
 */
package app.search.ui

import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.snapshotFlow
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector

internal class ObserveJob(
    private val viewModel: SearchViewModel,
    private val repository: LazyListState,
    private val onFinished: () -> Unit,
) : suspend CoroutineScope.() -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        snapshotFlow(ScrollToTopTrigger(viewModel))
            .collect(ObserveCollector(repository, onFinished))
    }

    private class ObserveCollector(
        private val repository: LazyListState, private val onFinished: () -> Unit
    ) : FlowCollector<Boolean> {
        override suspend fun emit(value: Boolean) {
            if (value) {
                repository.scrollToItem(0)
                onFinished()
            }
        }
    }
}
