package app.itemdetail.action

import android.content.Intent
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailImageActivity

/**
 * A tap on one of the item's images: the full-screen image viewer opens on it and answers with the
 * page it was left on.
 */
class OpenImageViewerAction(private val activity: ItemDetailActivity) : (Int, List<String>) -> Unit {
    override fun invoke(position: Int, imageUrls: List<String>) {
        activity.imageViewerLauncher.launch(
            Intent(activity, ItemDetailImageActivity::class.java)
                .putStringArrayListExtra("image_urls", ArrayList(imageUrls))
                .putExtra("position", position)
        )
    }
}
