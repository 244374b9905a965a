/*
 * Turns a deep link into the default intent for the liked items list, built from the application;
 * the URI's contents are never read.
 */
package app.component

import android.content.Intent
import android.net.Uri
import jp.co.ixralia.fril.FrilApplication
import jp.co.ixralia.fril.ui.likeitemlist.LikedItemListActivity

internal class LikedItemsDeepLink(private val app: FrilApplication) : (Uri) -> Intent {
    override fun invoke(uri: Uri): Intent {
        return LikedItemListActivity.IntentBuilder.createDefaultIntent(app)
    }
}
