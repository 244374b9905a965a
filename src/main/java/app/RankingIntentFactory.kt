package app

import android.content.Context
import android.content.Intent
import android.net.Uri
import jp.co.ixralia.fril.ui.search.RankingDetailActivity

/**
 * The ranking/ID route (registered in FrilApplication): opens the ranking whose id is the link's
 * last path segment.
 */
class RankingIntentFactory(private val context: Context) : (Uri) -> Intent {

    override fun invoke(uri: Uri): Intent =
        RankingDetailActivity.RankingDetailIntents.createIntent(context, uri.lastPathSegment!!.toInt())
}
