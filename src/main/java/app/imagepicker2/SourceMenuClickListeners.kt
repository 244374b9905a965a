package app.imagepicker2

import android.content.DialogInterface
import androidx.lifecycle.lifecycleScope
import kotlinx.coroutines.launch

/**
 * The picker's source menu: the first item takes a photo, the second opens the gallery (after the
 * photo walkthrough where it is due), a third, where the menu has one, the system's picker.
 */
open class SourceMenuClickListener(val fragment: ImagePickerFragment) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        when (which) {
            0 -> fragment.startCameraCapture(fragment.viewModel.maxImageCount)
            1 -> fragment.lifecycleScope.launch { fragment.walkthroughDecision() }
            else -> fragment.launchSystemPicker()
        }
    }
}

/** The source menu of a picker that takes several images. */
class MultiImageMenuClickListener(fragment: ImagePickerFragment) : SourceMenuClickListener(fragment)

/**
 * The menu of a picker that takes one image and already shows one: after the sources, its third
 * item removes the image, which the host does in its onGalleryRequested (the profile editor sets the
 * image back to none, so the save sends the default-image request).
 */
class SingleImageMenuClickListener(fragment: ImagePickerFragment) : SourceMenuClickListener(fragment) {
    override fun onClick(dialog: DialogInterface?, which: Int) {
        if (which == 2) fragment.actionListener?.onGalleryRequested(fragment) else super.onClick(dialog, which)
    }
}
