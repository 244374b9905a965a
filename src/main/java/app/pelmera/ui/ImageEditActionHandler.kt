/*
 * Turns one untyped argument into work chosen by an integer kind. For kind 0 the owner is the
 * background-removal view model, and the three editor actions run against its state and
 * repositories. Retry makes sure the module is installed and then loads the image again. Save
 * writes the result bitmap to a new temp file and announces its path. Dismiss resets the editor
 * and announces a clear. Retry and Save run their repository calls in the view model's coroutine
 * scope, while Dismiss completes synchronously. Any other kind passes a focus flag on to a
 * callback.
 */
package app.pelmera.ui

import androidx.compose.ui.graphics.asAndroidBitmap
import androidx.lifecycle.viewModelScope
import app.settings.compose.InputType
import jp.co.ixralia.fril.model.item.PlayServicesModuleException
import kotlinx.coroutines.launch
import logging.Logger

// kind 0 handles editor actions of the view model; any other kind forwards a focus change of the kana first name field
class ImageEditActionHandler(
    private val kind: Int,
    private val owner: Any,
) : (Any) -> Unit {
    /**
     * Kind 0 requires owner to be a BackgroundRemovalViewModel and p1 an ImageEditAction; any
     * other kind requires a Boolean and a (InputType, Boolean) callback.
     */
    override fun invoke(p1: Any) {
        // If the owner or argument type does not match the kind, the cast below fails with
        // ClassCastException.
        when (kind) {
            0 -> {
                val action = p1 as ImageEditAction
                val editor = owner as BackgroundRemovalViewModel
                when (action) {
                    ImageEditAction.Retry -> {
                        // Processing is flagged before the coroutine starts, so the busy state
                        // shows at once. Only the failure path below clears it again.
                        editor.editorState.setProcessing(true)
                        editor.viewModelScope.launch {
                            val result = editor.backgroundRemovalRepository.ensureModuleInstalled()
                            // On success the stored imagePath is loaded again, unchanged.
                            if (result.isSuccess) {
                                editor.loadImage(editor.imagePath)
                            } else {
                                result.exceptionOrNull()?.let {
                                    Logger.d(it, "Failed to retry remove background.")
                                    // Only Play Services module errors raise a dialog, which
                                    // carries their error code. Other exceptions are only logged.
                                    if (it is PlayServicesModuleException) {
                                        // send suspends until the channel takes the event, so the
                                        // state reset below waits for it.
                                        editor.errorEventChannel.send(
                                            BackgroundRemovalViewModel.ErrorEvent.ShowGooglePlayServicesErrorDialog(
                                                it.errorCode,
                                            ),
                                        )
                                    }
                                    // Every failure, whether or not it showed a dialog, ends with
                                    // processing cleared and status UNKNOWN_MODULE.
                                    editor.editorState.setProcessing(false)
                                    editor.editorState.status.value = ProcessingStatus.UNKNOWN_MODULE
                                }
                            }
                        }
                    }

                    ImageEditAction.Save -> {
                        val editorState = editor.editorState
                        // Save does nothing without a result bitmap. With one, the editor is
                        // closed and reset before any file work, so a failed save still leaves it
                        // closed.
                        editorState.resultBitmap.value?.asAndroidBitmap()?.let { bitmap ->
                            editorState.isOpen.value = false
                            editorState.status.value = ProcessingStatus.NONE
                            editorState.setProcessing(false)
                            editorState.resultBitmap.value = null

                            // The temp file is created before the coroutine starts. Its absolute
                            // path is the one reported below.
                            val file = editor.temporaryImageRepository.createTempImageFile()
                            editor.viewModelScope.launch {
                                editor.localImageRepository.saveBitmap(bitmap, file)
                                    .exceptionOrNull()
                                    ?.let {
                                        Logger.e(it)
                                        return@launch
                                    }
                                // A failed save stops here; an error while deleting the source
                                // image is only logged.
                                editor.localImageRepository.executeInBackground(editor.imagePath)
                                    .exceptionOrNull()
                                    ?.let(Logger::e)
                                // imagePath is cleared even when the delete step failed.
                                editor.imagePath = ""
                                // Observers are told the new path once the save has succeeded.
                                editor.eventChannel.send(
                                    ImageEditEvent.NotifyImagesModified(
                                        path = file.absolutePath,
                                    ),
                                )
                            }
                        }
                    }

                    // Dismiss resets the same four state fields as Save and touches no file.
                    ImageEditAction.Dismiss -> {
                        editor.imagePath = ""
                        val editorState = editor.editorState
                        editorState.isOpen.value = false
                        editorState.status.value = ProcessingStatus.NONE
                        editorState.setProcessing(false)
                        editorState.resultBitmap.value = null
                        // This branch is not inside a coroutine, so trySend is used. If the
                        // channel cannot take the event right away, the event is not delivered.
                        editor.eventChannel.trySend(ImageEditEvent.Cleared)
                    }
                }
            }

            else -> {
                val hasFocus = p1 as Boolean
                // Function parameter types are erased at runtime, so a callback with the wrong
                // parameter types fails only when it is called.
                val handler = owner as (InputType, Boolean) -> Unit
                handler(InputType.KanaFirstName, hasFocus)
            }
        }
    }
}
