/*
 * Turns a system-picker result into the URI list for startCrop. A single selection arrives in
 * data, and a multiple selection arrives in clipData.
 */
package app.imagepicker2

import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class PickedUriResultCallback(private val fragment: ImagePickerFragment) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val data = result.data
        val uris = (
            data?.data
                ?.let { listOf(it) } ?: emptyList()
            ).toCollection(ArrayList())

        // The data URI takes priority; clipData is read only when data is absent.
        if (uris.isNotEmpty()) {
            fragment.startCrop(uris)
        } else {
            // The result code isn't checked, and a result with neither data nor clipData starts
            // nothing.
            result.data?.clipData?.also {
                fragment.startCrop(
                    ArrayList<Uri>(it.itemCount).apply {
                        for (i in 0 until it.itemCount) {
                            val uri = it.getItemAt(i).uri
                            add(uri)
                        }
                    },
                )
            }
        }
    }
}
