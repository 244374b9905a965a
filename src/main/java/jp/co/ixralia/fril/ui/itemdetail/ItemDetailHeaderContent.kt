/*
 * Draws the item's image thumbnails from itemDetailViewModel and opens the image viewer on a tap,
 * starting at the view model's selected image index when that index is not null.
 */
package jp.co.ixralia.fril.ui.itemdetail

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.itemdetail.action.OpenImageViewerAction
import app.common2.throttleFunction
import gallery.ThumbnailGallery

class ItemDetailHeaderContent(private val activity: ItemDetailActivity) {

    @Composable
    operator fun invoke() {
        val viewModel = activity.itemDetailViewModel
        val itemImages = viewModel.imageUrls
        val selectedImageListIndex: Int? = viewModel.selectedImageIndex.value
        // The viewer action is remembered per activity so recomposition reuses it, and
        // throttleFunction wraps it before it reaches the gallery.
        val onClickImage = throttleFunction(remember(activity) { OpenImageViewerAction(activity) })

        ThumbnailGallery(
            images = itemImages,
            onClickImage = onClickImage,
            initialPosition = selectedImageListIndex
        )
    }
}
