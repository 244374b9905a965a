/*
 * Hosts the required-profile editing screen in Compose. createIntent puts a boolean under a
 * private key, and onCreate renders EditRequiredProfileScaffold inside the app theme, passing the
 * activity.
 */
package jp.co.ixralia.fril.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import app.settings.compose.InjectableActivityA
import app.theme.FrilTheme

class EditRequiredProfileActivity : InjectableActivityA() {
    companion object {

        fun createIntent(
            context: Context,
            isDefaultScreen: Boolean,
        ): Intent = Intent(context, EditRequiredProfileActivity::class.java).apply {
            // The key is private to this companion, so callers can set the flag only through
            // createIntent.
            putExtra(EXTRA_SHOULD_SHOW_GUIDE, isDefaultScreen)
        }

        private const val EXTRA_SHOULD_SHOW_GUIDE = "should_show_guide"
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            FrilTheme.ThemedContent {
                EditRequiredProfileScaffold(
                    activity = this,
                )
            }
        }
    }
}
