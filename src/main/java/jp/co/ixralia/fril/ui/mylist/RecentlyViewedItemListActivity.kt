package jp.co.ixralia.fril.ui.mylist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import mylist.RecentlyViewedItemListActivityBase
import theme.AppTheme

/**
 * Hosts the recently viewed item list in Compose on top of its base activity.
 */
class RecentlyViewedItemListActivity : RecentlyViewedItemListActivityBase() {

    /**
     * Super must run before setContent so the base class is set up before the first composition.
     */
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme {
                RecentlyViewedItemListScaffold(activity = this@RecentlyViewedItemListActivity)
            }
        }
    }

    /**
     * Builds a launch intent with no extras; Java callers reach it as a static method.
     */
    object IntentFactory {
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, RecentlyViewedItemListActivity::class.java)
    }
}
