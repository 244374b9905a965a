package app

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * The ranking/ID route (registered in FrilApplication): opens the ranking whose id is the link's
 * last path segment, with the extra RankingDetailActivity.RankingDetailIntents.createIntent puts.
 * The screen is named by class, so the route works once RankingDetailActivity is built and declared.
 */
class RankingIntentFactory(private val context: Context) : (Uri) -> Intent {

    override fun invoke(uri: Uri): Intent =
        Intent().setClassName(context, "jp.co.ixralia.fril.ui.search.RankingDetailActivity")
            .putExtra("ranking_id", uri.lastPathSegment!!.toInt())
}
