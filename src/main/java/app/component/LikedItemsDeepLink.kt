package app.component

import android.content.Intent
import android.net.Uri
import jp.co.ixralia.fril.FrilApplication

/**
 * Ignores the incoming Uri; every matching link opens the default liked items list (LikedItemListActivity, source 0, named by class: it opens once that is built and declared).
 */
internal class LikedItemsDeepLink(private val app: FrilApplication) : (Uri) -> Intent {
    override fun invoke(uri: Uri): Intent {
        return Intent().setClassName(app, "jp.co.ixralia.fril.ui.likeitemlist.LikedItemListActivity").putExtra("source", 0)
    }
}
