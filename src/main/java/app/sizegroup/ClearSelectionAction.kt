/*
 * Empties the multiple-size selection and turns selection back on.
 */
package app.sizegroup

internal class ClearSelectionAction(
    private val receiver: SelectMultipleSizesViewModel
): () -> Unit {
    override fun invoke() {
        receiver.uiStateImpl.selectedSizeIds.clear()
        receiver.uiStateImpl.isSelectionEnabled.value = true
    }
}
