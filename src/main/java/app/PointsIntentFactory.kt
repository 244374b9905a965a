package app

import android.content.Context
import android.content.Intent
import android.net.Uri
import jp.co.ixralia.fril.ui.point.PointMonthListActivity

/**
 * The points route (registered in FrilApplication): opens the monthly point history.
 */
class PointsIntentFactory(private val context: Context) : (Uri) -> Intent {

    override fun invoke(uri: Uri): Intent = Intent(context, PointMonthListActivity::class.java)
}
