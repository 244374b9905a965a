/*
 * Suspend block that forwards the multiple-child view model's events to onUiState while the
 * lifecycle owner is at least STARTED.
 */
package app.category

import androidx.lifecycle.Lifecycle
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SearchStateObserver(
        private val viewModel: SelectMultipleChildCategoriesViewModel,
        private val lifecycleOwner: LifecycleOwner,
        private val onUiState: (UiEvent) -> Unit,
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        val events = viewModel.eventChannel.receiveAsFlow()
        // Launched in the owner's lifecycleScope, so collection is separate from the calling
        // coroutine and lasts until the owner is destroyed; invoke returns right after launching.
        lifecycleOwner.lifecycleScope.launch(EmptyCoroutineContext) {
            lifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { value -> onUiState(value) }
            }
        }
    }
}
