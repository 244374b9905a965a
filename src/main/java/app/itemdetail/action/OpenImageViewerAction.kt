package app.itemdetail.action

import android.content.Intent
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity

/**
 * A tap on one of the item's images: the full-screen image viewer opens on it (by name: the
 * viewer's activity is not there yet) and answers with the page it was left on.
 */
class OpenImageViewerAction(private val activity: ItemDetailActivity) : (Int, List<String>) -> Unit {
    override fun invoke(position: Int, imageUrls: List<String>) {
        activity.imageViewerLauncher.launch(
            Intent().setClassName(activity, "jp.co.ixralia.fril.ui.itemdetail.ItemDetailImageActivity")
                .putStringArrayListExtra("image_urls", ArrayList(imageUrls))
                .putExtra("position", position)
        )
    }
}
