/*
 * Sends the current size group with an empty id list, and throws if no group is selected.
 */
package app.sizegroup

internal class SelectCurrentSizeAction(
    private val receiver: SelectMultipleSizesViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.eventFlow.trySend(
            SelectMultipleSizesUiEvent.SizeSelection(size = checkNotNull(receiver.selectedSize), sizeIds = emptyList())
        )
    }
}
