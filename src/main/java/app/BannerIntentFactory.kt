package app

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * The banner/ID route (registered in FrilApplication): opens the banner router screen, which loads
 * the banner whose id is the link's last path segment and opens its target, with the extra
 * BannerRouterActivity.IntentBuilder.createIntent puts. The screen is named by class, so the route
 * works once BannerRouterActivity is built and declared.
 */
class BannerIntentFactory(private val context: Context) : (Uri) -> Intent {

    override fun invoke(uri: Uri): Intent =
        Intent().setClassName(context, "jp.co.ixralia.fril.ui.banner.BannerRouterActivity")
            .putExtra("banner_id", uri.lastPathSegment!!.toInt())
}
