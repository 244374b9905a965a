package app.additem

import kotlinx.coroutines.CoroutineScope

// Sends the share event again when it already carries a message, otherwise loads the item first.
fun retryLoadCoroutine(
    event: TransitionEvent,
    viewModel: PostCompleteViewModel,
): suspend CoroutineScope.() -> Unit = {
    val message = (event as TransitionEvent.StartShare).message
    if (message != null) {
        // The stored message is sent again without a new fetch.
        viewModel.transitionEvents.trySend(TransitionEvent.StartShare(message))
    } else {
        // With no message, the item is fetched first and then the share event is sent.
        viewModel.fetchItem()
    }
}
