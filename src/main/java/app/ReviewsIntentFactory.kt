package app

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * The reviews/ID route (registered in FrilApplication): opens the reviews of the user whose id is
 * the link's last path segment, with the extra ReviewListActivity.IntentBuilder.createIntent puts.
 * The screen is named by class, so the route works once ReviewListActivity is built and declared.
 */
class ReviewsIntentFactory(private val context: Context) : (Uri) -> Intent {

    override fun invoke(uri: Uri): Intent =
        Intent().setClassName(context, "jp.co.ixralia.fril.ui.profile.ReviewListActivity")
            .putExtra("user_id", uri.lastPathSegment!!.toInt())
}
