/*
 * Holds the editor's Compose state. BackgroundRemovalViewModel and ResetStateFunction write it,
 * and the bottom sheet reads it.
 */
package app.pelmera.ui

import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.graphics.ImageBitmap

class EditorState {

    val isOpen = mutableStateOf(false)
    val isProcessing = mutableStateOf(false)
    val resultBitmap = mutableStateOf<ImageBitmap?>(null)
    val status = mutableStateOf(ProcessingStatus.NONE)

    fun setProcessing(isProcessing: Boolean) {
        this.isProcessing.value = isProcessing
    }
}
