/*
 * Hosts a single DebugFragment in the activity's container view and shows an up arrow in the
 * action bar. The up arrow is routed to the same path as the system back button.
 */
package jp.co.ixralia.fril.ui.debug

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import debug.AdRequestHandler
import app.debug.DebugFragment
import jp.co.ixralia.fril.R

class DebugActivity : AdRequestHandler() {
    companion object IntentFactory {
        @JvmStatic
        fun createIntent(context: Context): Intent =
            Intent(context, DebugActivity::class.java)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        setContentView(R.layout.activity_debug)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // Only on a first launch. After recreation, the fragment manager restores the existing
        // fragment, and replacing it again would throw away its restored state.
        if (savedInstanceState == null)
            supportFragmentManager
                .beginTransaction()
                .replace(R.id.container, DebugFragment())
                .commit()
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
            else -> return super.onOptionsItemSelected(item)
        }
    }
}
