package editor.activity

import android.net.Uri
import ly.img.android.pesdk.backend.model.state.EditorSaveState

/** Takes the gallery entry made for the export as its output, or reports that none was made. */
class GalleryUriCallback(
    private val saveState: EditorSaveState,
    private val onError: () -> Unit,
    private val onSuccess: () -> Unit
) : (Uri?) -> Unit {
    override fun invoke(uri: Uri?) {
        if (uri != null) {
            saveState.sourceUri = uri
            onSuccess()
        } else {
            onError()
        }
    }
}
