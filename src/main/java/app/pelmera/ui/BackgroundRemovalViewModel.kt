/*
 * Removes the background from a photo. loadImage decodes a file path, shows the original bitmap in
 * the shared EditorState, then asks BackgroundRemovalModule for the cut-out and shows either the
 * result or a status that matches the failure. EditorState holds the Compose state the UI reads,
 * while the two channels carry one-off events to collectors. The module install is requested once,
 * when the view model is created, so it can run before the first image arrives.
 */
package app.pelmera.ui

import android.graphics.BitmapFactory
import android.net.Uri
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.garravio.BackgroundRemovalModule
import app.garravio.TemporaryImageRepository
import app.common2.createDropOldestFlow
import kotlinx.coroutines.launch
import androidx.compose.ui.graphics.asImageBitmap
import java.io.File
import jp.co.ixralia.fril.model.item.BackgroundRemovalMissingModuleException
import jp.co.ixralia.fril.model.item.BackgroundRemovalOpenGlEsNotAvailableException
import jp.co.ixralia.fril.model.item.BackgroundRemovalTemporarilyUnavailableException
import jp.co.ixralia.fril.model.item.PlayServicesModuleException
import logging.Logger
import media.util.LocalImageRepository

class BackgroundRemovalViewModel(
    val backgroundRemovalRepository: BackgroundRemovalModule,
    val temporaryImageRepository: TemporaryImageRepository,
    val localImageRepository: LocalImageRepository,
) : ViewModel() {

    val editorState = EditorState()
    val eventChannel = createDropOldestFlow<ImageEditEvent>()
    val errorEventChannel = createDropOldestFlow<ErrorEvent>()

    /**
     * Set only after a file decodes, and reset to empty by ResetStateFunction.
     */
    var imagePath = ""

    init {
        viewModelScope.launch {
            prepareModel()
        }
    }

    // Makes sure the background removal module is available; failures are only logged.
    suspend fun prepareModel() {
        backgroundRemovalRepository.ensureModuleInstalled()
            .onFailure {
                Logger.recordException(it)
            }
    }

    fun loadImage(path: String?) {
        // Null or empty paths are ignored and leave the editor state untouched.
        if (path.isNullOrEmpty()) {
            return
        }
        val imageUri = Uri.fromFile(File(path))
        val bitmap = BitmapFactory.decodeFile(imageUri.path)
        // A file that will not decode opens the editor straight in FAILED status, and imagePath
        // keeps its old value.
        if (bitmap == null) {
            editorState.apply {
                status.value = ProcessingStatus.FAILED
                isOpen.value = true
            }
            return
        }
        imagePath = path
        editorState.apply {
            // The decoded original is shown at once while removal runs.
            resultBitmap.value = bitmap.asImageBitmap()
            setProcessing(true)
            isOpen.value = true
        }

        viewModelScope.launch {
            // The result replaces the original bitmap only on success, so after a failure the
            // original stays visible.
            backgroundRemovalRepository.removeBackground(imageUri)
                .onSuccess { resultImage ->
                    editorState.apply {
                        resultBitmap.value = resultImage.asImageBitmap()
                        status.value = ProcessingStatus.SUCCEEDED
                    }
                }
                .onFailure { exception ->
                    Logger.error(exception, "Failed to remove background.")
                    // Missing-module, temporarily-unavailable and Play services errors all map to
                    // UNKNOWN_MODULE; only the OpenGL ES case maps to UNAVAILABLE, and any other
                    // error maps to FAILED.
                    when (exception) {
                        is BackgroundRemovalMissingModuleException ->
                            editorState.status.value = ProcessingStatus.UNKNOWN_MODULE

                        is BackgroundRemovalTemporarilyUnavailableException ->
                            editorState.status.value = ProcessingStatus.UNKNOWN_MODULE

                        is BackgroundRemovalOpenGlEsNotAvailableException ->
                            editorState.status.value = ProcessingStatus.UNAVAILABLE

                        is PlayServicesModuleException -> {
                            editorState.status.value = ProcessingStatus.UNKNOWN_MODULE
                            // send is a suspending call, so the processing flag below is cleared
                            // only after it returns.
                            errorEventChannel.send(ErrorEvent.ShowGooglePlayServicesErrorDialog(exception.errorCode))
                        }

                        else ->
                            editorState.status.value = ProcessingStatus.FAILED
                    }
                }
            // Cleared after either outcome, so the UI always leaves its processing state.
            editorState.setProcessing(false)
        }
    }

    sealed interface ErrorEvent {
        data class ShowGooglePlayServicesErrorDialog(val errorCode: Int) : ErrorEvent
    }
}
