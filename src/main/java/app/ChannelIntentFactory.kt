package app

import android.content.Context
import android.content.Intent
import android.net.Uri
import jp.co.ixralia.fril.ui.search.ChannelActivity

/**
 * The channel/ID route (registered in FrilApplication): opens the channel whose id is the link's
 * last path segment.
 */
class ChannelIntentFactory(private val context: Context) : (Uri) -> Intent {

    override fun invoke(uri: Uri): Intent =
        ChannelActivity.IntentFactory.createIntent(context, uri.lastPathSegment!!.toInt())
}
