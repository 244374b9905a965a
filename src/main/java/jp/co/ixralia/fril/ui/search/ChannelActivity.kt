/*
 * Shows one channel by hosting ChannelFragment, taking the channel id from the intent built by
 * IntentFactory. When the id is missing or not positive, it shows a toast and closes.
 */
package jp.co.ixralia.fril.ui.search

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import android.widget.Toast
import androidx.fragment.app.commit
import app.hilt.fragment.ChannelFragment
import jp.co.ixralia.fril.R
import app.search.ui.ChannelBaseActivity

class ChannelActivity : ChannelBaseActivity(), ChannelFragment.ChannelListener {

    object IntentFactory {
        /**
         * Stores the id under "channel_id", the key that onCreate reads back.
         */
        fun createIntent(context: Context, channelId: Int): Intent =
            Intent(context, ChannelActivity::class.java).apply {
                putExtra("channel_id", channelId)
            }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_search_channel)

        // A missing extra reads as -1, so it fails the check below just as 0 or a negative id
        // does.
        val channelId = intent.getIntExtra("channel_id", -1)
        if(channelId <= 0) {
            Toast.makeText(this, R.string.error_load_channel_detail, Toast.LENGTH_SHORT).show()
            finish()
            return
        }
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        // After recreation the fragment manager restores the fragment itself, so it is added only
        // on a first start.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                val fragment = ChannelFragment().apply {
                    arguments = Bundle().apply {
                        // The fragment gets the id under "CHANNEL_ID", not under the activity's
                        // "channel_id" key.
                        putInt("CHANNEL_ID", channelId)
                    }
                }
                add(R.id.container, fragment)
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> {
                onBackPressed()
                return true
            }
        }
        // Other items are reported as unhandled without being passed to super.
        return false
    }
}
