package jp.co.ixralia.fril.ui.itemdetail

import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import app.itemdetail.action.ItemDetailImageBaseActivity

/**
 * Full-screen viewer of an item's images, opened on the tapped one ("image_urls", "position");
 * on leaving, the page it was left on goes back as "position".
 */
class ItemDetailImageActivity : ItemDetailImageBaseActivity() {
    var pageIndex = 0

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val imageUrls = intent.getStringArrayListExtra("image_urls") ?: arrayListOf()
        pageIndex = intent.getIntExtra("position", 0)
        val initialPage = pageIndex
        setContent { ItemImagePagerContent(imageUrls, initialPage, this) }
    }

    override fun finish() {
        setResult(RESULT_OK, Intent().putExtra("position", pageIndex))
        super.finish()
    }
}
