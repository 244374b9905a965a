/*
 * Shows the point expiry layout in an activity whose action bar has an up arrow, and treats a tap
 * on that arrow like the back button.
 */
package jp.co.ixralia.fril.ui.point

import android.os.Bundle
import android.view.MenuItem
import app.point.history.PointExpireLimitActivityBase
import jp.co.ixralia.fril.R

class PointExpireLimitActivity : PointExpireLimitActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.point_expire_limit_activity)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The up arrow enabled in onCreate reports this id, and returning true marks the item
            // as handled.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
