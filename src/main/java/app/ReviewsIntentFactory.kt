package app

import android.content.Context
import android.content.Intent
import android.net.Uri
import jp.co.ixralia.fril.ui.profile.ReviewListActivity

/**
 * The reviews/ID route (registered in FrilApplication): opens the reviews of the user whose id is
 * the link's last path segment.
 */
class ReviewsIntentFactory(private val context: Context) : (Uri) -> Intent {

    override fun invoke(uri: Uri): Intent =
        ReviewListActivity.IntentBuilder.createIntent(context, uri.lastPathSegment!!.toInt())
}
