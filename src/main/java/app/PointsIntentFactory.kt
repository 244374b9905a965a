package app

import android.content.Context
import android.content.Intent
import android.net.Uri

/**
 * The points route (registered in FrilApplication): opens the point history by month, as the
 * balance screen does (no extras). The screen is named by class, so the route works once
 * PointMonthListActivity is built and declared.
 */
class PointsIntentFactory(private val context: Context) : (Uri) -> Intent {

    override fun invoke(uri: Uri): Intent =
        Intent().setClassName(context, "jp.co.ixralia.fril.ui.point.PointMonthListActivity")
}
