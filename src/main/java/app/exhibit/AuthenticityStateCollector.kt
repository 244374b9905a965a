/*
 * Forwards every UiEffect received from the view model's effects channel to the onState callback,
 * in the order they arrive.
 */
package app.exhibit

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow

class AuthenticityStateCollector(
    private val viewModel: ListingConfirmationViewModel,
    private val onState: (ListingConfirmationViewModel.UiEffect) -> Unit,
) {
    suspend fun collect(scope: CoroutineScope) {
        // receiveAsFlow hands each effect to only one collector, and collect suspends until the
        // channel closes or the coroutine is cancelled.
        viewModel.effects.receiveAsFlow().collect(StateEmitter(onState))
    }

    private class StateEmitter(
        private val onState: (ListingConfirmationViewModel.UiEffect) -> Unit
    ) : FlowCollector<ListingConfirmationViewModel.UiEffect> {
        override suspend fun emit(value: ListingConfirmationViewModel.UiEffect) {
            onState(value)
        }
    }
}
