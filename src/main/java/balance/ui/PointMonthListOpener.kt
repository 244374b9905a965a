/*
 * Starts PointMonthListActivity from the balance activity on each call, expecting no result back;
 * the Unit argument carries nothing.
 */
package balance.ui

import android.content.Intent
import jp.co.ixralia.fril.ui.balance.BalanceActivity
import jp.co.ixralia.fril.ui.point.PointMonthListActivity

class PointMonthListOpener(private val activity: BalanceActivity) : (Unit) -> Unit {

    override fun invoke(unit: Unit) {
        activity.startActivity(
            Intent(activity, PointMonthListActivity::class.java)
        )
    }
}
