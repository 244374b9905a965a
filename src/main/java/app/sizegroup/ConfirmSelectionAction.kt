/*
 * Sends the chosen sizes as one event: an empty selection gives a null size group, selecting every
 * item gives the group with an empty id list, otherwise the group with the chosen ids.
 */
package app.sizegroup

internal class ConfirmSelectionAction(
    private val receiver: SelectMultipleSizesViewModel
): () -> Unit {
    override fun invoke() {
        val sizeIds = receiver.uiStateImpl.selectedSizeIds
        receiver.eventFlow.trySend(
            when {
                sizeIds.isEmpty() -> SelectMultipleSizesUiEvent.SizeSelection(size = null, sizeIds = emptyList())
                sizeIds.size == receiver.uiStateImpl.items.size -> SelectMultipleSizesUiEvent.SizeSelection(size = checkNotNull(receiver.selectedSize), sizeIds = emptyList())
                else -> SelectMultipleSizesUiEvent.SizeSelection(size = checkNotNull(receiver.selectedSize), sizeIds = sizeIds.toList())
            }

        )
    }
}
