/*
 * Shows the draft item screen in Compose inside the app theme and passes the activity to it;
 * Navigator builds a plain intent with no extras to open it.
 */
package jp.co.ixralia.fril.ui.itemlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import app.sell.DraftBaseActivity
import app.theme.FrilTheme

class DraftItemActivity : DraftBaseActivity() {

    object Navigator {
        fun createIntent(context: Context): Intent {
            return Intent(context, DraftItemActivity::class.java)
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            FrilTheme.ThemedContent {
                DraftItemScreen(activity = this)
            }
        }
    }
}
