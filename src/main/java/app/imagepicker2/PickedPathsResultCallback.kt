/*
 * On RESULT_OK, reads the URI list that PickerEventHandler writes under "image_picker_path" and
 * hands it to startCrop; if the extra is missing, cropping still starts with an empty list.
 */
package app.imagepicker2

import android.app.Activity
import android.net.Uri
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback

class PickedPathsResultCallback(private val fragment: ImagePickerFragment) :
    ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) {
            val uris = result.data?.getParcelableArrayListExtra<Uri>("image_picker_path")
                ?: arrayListOf()
            fragment.startCrop(uris)
        }
    }
}
