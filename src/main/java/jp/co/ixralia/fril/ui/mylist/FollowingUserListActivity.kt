/*
 * Opens the following-user screen: onCreate sets a Compose tree of FollowingUserListScaffold
 * inside AppTheme.ThemedContent and passes this activity down, so lower code can start screens and
 * finish it.
 */
package jp.co.ixralia.fril.ui.mylist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import app.theme.AppTheme

/**
 * Hosts the following-user list in Compose.
 */
class FollowingUserListActivity : mylist.FollowingUserListActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme.ThemedContent {
                FollowingUserListScaffold(activity = this@FollowingUserListActivity)
            }
        }
    }

    /**
     * Builds a plain explicit intent for this screen, with no extras.
     */
    object IntentFactory {
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, FollowingUserListActivity::class.java)
    }
}
