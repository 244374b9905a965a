/*
 * Raises the view model's loading flag in its UI state.
 */
package app.feed4

class SetFlagTrueReference(
    private val receiver: MyListTabViewModel
) : () -> Unit {
    
    override fun invoke(): Unit {
        receiver.uiState.loadingState.value = true
    }
}
