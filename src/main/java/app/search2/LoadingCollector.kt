/*
 * Watches the open flag of a DismissState as a snapshot flow. Each later change to true clears
 * focus and calls onLoaded. Changes to false are ignored.
 */
package app.search2

import androidx.compose.runtime.snapshotFlow
import androidx.compose.ui.focus.FocusManager
import app.ui.DismissState
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.drop

public class LoadingCollector(
    private val viewModel: DismissState,
    private val pager: FocusManager,
) {
    /**
     * collect suspends for as long as the calling coroutine stays active, so run only returns once
     * that coroutine is cancelled.
     */
    public suspend fun run(onLoaded: () -> Unit) {
        // The value present when collection starts is skipped
        val loading = snapshotFlow { viewModel.isOpen }.drop(1)

        loading.collect(
            Collector<Any?>(
                pager = pager,
                onLoaded = onLoaded,
            ),
        )
    }

    class Collector<T>(
        val pager: FocusManager,
        val onLoaded: () -> Unit,
    ) : FlowCollector<Any?> {
        override suspend fun emit(value: Any?) {
            if (value as Boolean) {
                // clearFocus(false) clears focus without forcing it; onLoaded is then called after
                // the focus has been released.
                pager.clearFocus(false)
                onLoaded()
            }
        }
    }
}
