/*
 * Invoking this action clears the view model's loading flag.
 */
package app.feed6

internal class DismissErrorAction(private val receiver: TimelineViewModel) : () -> Unit {
    override fun invoke() {
        val state = receiver.uiState
        state.loading.value = false
    }
}
