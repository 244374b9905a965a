package app

import android.content.Context
import android.content.Intent
import android.net.Uri
import jp.co.ixralia.fril.ui.banner.BannerRouterActivity

/**
 * The banner/ID route (registered in FrilApplication): opens the banner router screen, which loads
 * the banner whose id is the link's last path segment and opens its target, by
 * BannerRouterActivity.IntentBuilder.createIntent.
 */
class BannerIntentFactory(private val context: Context) : (Uri) -> Intent {

    override fun invoke(uri: Uri): Intent = BannerRouterActivity.IntentBuilder.createIntent(context, uri.lastPathSegment!!.toInt())
}
