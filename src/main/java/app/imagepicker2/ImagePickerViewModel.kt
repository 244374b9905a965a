/*
 * Holds picker state in SavedStateHandle so that the max count and the cropped output list survive
 * process recreation; cameraOutputUri is a plain field and is not restored.
 */
package app.imagepicker2

import android.net.Uri
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import java.io.File
import app.common2.savedStateProperty

class ImagePickerViewModel(savedStateHandle: SavedStateHandle) :
    ViewModel() {
    var maxImageCount: Int by savedStateHandle.savedStateProperty("max_image_count", 0)

    var cameraOutputUri: Uri? = null

    /**
     * The same list instance is stored in the handle, so in-place clear and add are what get
     * saved.
     */
    val croppedFiles: MutableList<File> =
        savedStateHandle.get<MutableList<File>>("cropped_files")
            ?: arrayListOf<File>().also { savedStateHandle["cropped_files"] = it }
}
