/*
 * Dispatches transition events to the post-complete view model without blocking or suspending the
 * caller.
 */
package app.additem

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

class TransitionEventHandler(
    private val viewModel: PostCompleteViewModel
) : ((TransitionEvent) -> Unit) {

    override fun invoke(transitionEvent: TransitionEvent) {
        when (transitionEvent) {
            is TransitionEvent.StartShare -> {
                // StartShare alone launches in the view model scope, where the value returned by
                // retryLoadCoroutine is invoked.
                viewModel.viewModelScope.launch { retryLoadCoroutine(transitionEvent, viewModel)() }
            }
            else -> {
                viewModel.transitionEvents.trySend(transitionEvent)
            }
        }
    }
}
