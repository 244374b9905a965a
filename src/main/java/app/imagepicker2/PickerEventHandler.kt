/*
 * Ends ImagePickerActivity according to the gallery pick state. Idle finishes without setting a
 * result, so the caller gets the default RESULT_CANCELED. Done returns the picked URIs as
 * RESULT_OK under "image_picker_path", which PickedPathsResultCallback reads.
 */
package app.imagepicker2

import android.app.Activity
import android.content.Intent
import jp.co.ixralia.fril.ui.gallery.ImagePickerActivity
import album.picker.ImagePickerViewModel as GalleryViewModel

class PickerEventHandler(private val activity: ImagePickerActivity) :
    Function1<GalleryViewModel.PickState, Unit> {
    override fun invoke(event: GalleryViewModel.PickState) {
        when (event) {
            GalleryViewModel.PickState.Idle -> {
                activity.finish()
            }

            is GalleryViewModel.PickState.Done -> {
                activity.setResult(
                    Activity.RESULT_OK,
                    Intent().apply {
                        putParcelableArrayListExtra("image_picker_path", ArrayList(event.uris))
                    },
                )
                activity.finish()
            }
        }
    }
}
