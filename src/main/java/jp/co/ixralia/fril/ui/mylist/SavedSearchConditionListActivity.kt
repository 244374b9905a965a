/*
 * Opens the saved search condition screen. onCreate sets a Compose tree of
 * SavedSearchConditionListScaffold inside AppTheme.ThemedContent and passes this activity down.
 * The content uses the activity to open item detail or search results and to finish.
 */
package jp.co.ixralia.fril.ui.mylist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.appcompat.app.AppCompatActivity
import app.theme.AppTheme

/**
 * Hosts the saved search condition list in Compose.
 */
class SavedSearchConditionListActivity : mylist.SavedSearchConditionListActivityBase() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            AppTheme.ThemedContent {
                SavedSearchConditionListScaffold(activity = this@SavedSearchConditionListActivity)
            }
        }
    }

    /**
     * Builds a plain explicit intent for this screen, with no extras.
     */
    object IntentFactory {
        @JvmStatic
        fun createIntent(context: Context): Intent = Intent(context, SavedSearchConditionListActivity::class.java)
    }
}
