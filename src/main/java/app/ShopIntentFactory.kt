package app

import android.content.Context
import android.content.Intent
import android.net.Uri
import jp.co.ixralia.fril.ui.profile.ProfileActivity

/**
 * The shop/ID route (registered in FrilApplication): a user's shop is their profile screen, which
 * shows the shop of the user whose id is the link's last path segment.
 */
class ShopIntentFactory(private val context: Context) : (Uri) -> Intent {

    override fun invoke(uri: Uri): Intent =
        ProfileActivity.IntentFactory.createIntent(context, uri.lastPathSegment!!.toInt())
}
