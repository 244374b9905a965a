/*
 * Handles back presses on the crop screen by stepping to the previous source image and refreshing
 * its subtitle, or by finishing the activity at the first image.
 */
package app.additem.flows

import androidx.activity.OnBackPressedCallback
import jp.co.ixralia.fril.ui.additem.CropActivity

class CropBackCallback(
    private val activity: CropActivity
) : OnBackPressedCallback(enabled = true) {

    override fun handleOnBackPressed() {
        if (activity.currentImageIndex == 0) {
            activity.finish()
        } else {
            activity.currentImageIndex--
            val currentPath = activity.sourceImagePaths[activity.currentImageIndex]
            activity.loadSourceImage(currentPath)
            activity.updateSubtitle()
        }
    }
}
