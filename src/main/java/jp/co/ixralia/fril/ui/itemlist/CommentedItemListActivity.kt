/*
 * Shows the commented item list in Compose under the app theme and hands the activity to the
 * scaffold; Navigator builds the launching intent and puts the caller's code under the "source"
 * extra.
 */
package jp.co.ixralia.fril.ui.itemlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import app.sell.CommentedBaseActivity
import app.theme.FrilTheme

class CommentedItemListActivity : CommentedBaseActivity() {

    @Suppress("DEPRECATION")
    object Navigator {
        fun createIntent(context: Context, from: Int): Intent =
            Intent(context, CommentedItemListActivity::class.java).putExtra("source", from)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            FrilTheme.ThemedContent {
                CommentedItemListScaffold(
                    activity = this,
                )
            }
        }

    }
}
