/*
 * Turns the view model's UI events into short toasts, resolving each event's message against the
 * given context to get the text.
 */
package app.exhibit

import android.content.Context
import android.widget.Toast
import app.messaging.resolve
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.FlowCollector
import kotlinx.coroutines.flow.receiveAsFlow

class AuthenticityToastEffect(
    private val viewModel: ListingConfirmationViewModel,
    private val context: Context,
) {
    suspend fun collect(scope: CoroutineScope) {
        // Each event from the channel reaches only one collector; this call suspends until the
        // channel closes or the coroutine is cancelled.
        viewModel.events.receiveAsFlow().collect(ToastCollector(context))
    }

    private class ToastCollector(
        private val context: Context
    ) : FlowCollector<ListingConfirmationViewModel.UiEvent> {
        override suspend fun emit(value: ListingConfirmationViewModel.UiEvent) {
            // Only ShowToast produces output here.
            when (value) {
                is ListingConfirmationViewModel.UiEvent.ShowToast ->
                    Toast.makeText(context, value.message.resolve(context), Toast.LENGTH_SHORT).show()
            }
        }
    }
}
