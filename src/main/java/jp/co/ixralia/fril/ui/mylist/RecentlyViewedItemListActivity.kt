/*
 * Opens the recently viewed item screen. onCreate sets a Compose tree of
 * RecentlyViewedItemListScaffold inside AppTheme.ThemedContent and passes this activity down. The
 * content uses the activity to open item detail and to finish.
 */
package jp.co.ixralia.fril.ui.mylist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import app.theme.AppTheme

/**
 * Hosts the recently viewed item list in Compose.
 */
class RecentlyViewedItemListActivity : mylist.RecentlyViewedItemListActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme.ThemedContent {
                RecentlyViewedItemListScaffold(activity = this@RecentlyViewedItemListActivity)
            }
        }
    }

    /**
     * Builds a plain explicit intent for this screen, with no extras.
     */
    object IntentFactory {
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, RecentlyViewedItemListActivity::class.java)
    }
}
