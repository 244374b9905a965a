/*
 * Returns the editor to a closed, empty state and announces this with ImageEditEvent.Cleared.
 */
package app.pelmera.ui

private class ResetStateFunction(
    private val viewModel: BackgroundRemovalViewModel,
) : () -> Unit {

    override fun invoke() {
        viewModel.imagePath = ""
        viewModel.editorState.apply {
            isOpen.value = false
            status.value = ProcessingStatus.NONE
            setProcessing(false)
            resultBitmap.value = null
        }
        // trySend does not suspend, so the reset can run from plain code.
        viewModel.eventChannel.trySend(ImageEditEvent.Cleared)
    }
}
