package app

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * The channel/ID route (registered in FrilApplication): opens the channel whose id is the link's
 * last path segment, with the extra ChannelActivity.IntentFactory.createIntent puts. The screen is
 * named by class, so the route works once ChannelActivity is built and declared.
 */
class ChannelIntentFactory(private val context: Context) : (Uri) -> Intent {

    override fun invoke(uri: Uri): Intent =
        Intent().setClassName(context, "jp.co.ixralia.fril.ui.search.ChannelActivity")
            .putExtra("channel_id", uri.lastPathSegment!!.toInt())
}
