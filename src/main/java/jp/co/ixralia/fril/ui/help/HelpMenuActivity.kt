/*
 * Help menu screen. It builds themed Compose content from HelpScreen, registers the view model as
 * a lifecycle observer, and launches collection of the view model's events in lifecycleScope. The
 * composables reach the view model through the public viewModel property, so HelpContent reads
 * state from the same instance the activity observes. The up arrow goes through onBackPressed.
 */
package jp.co.ixralia.fril.ui.help

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.support.help.HelpMenuCollectLambda
import app.theme.FrilTheme.ThemedContent
import support.HelpMenuBaseActivity

class HelpMenuActivity : HelpMenuBaseActivity() {
    companion object IntentFactory {
        @JvmStatic
        fun createIntent(context: Context): Intent =
            Intent(context, HelpMenuActivity::class.java)
    }

    /**
     * Created by viewModels() on first access and kept across configuration changes. It is public
     * because HelpContent reads it.
     */
    val viewModel: HelpViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        setContent {
            ThemedContent {
                HelpScreen(this@HelpMenuActivity)
            }
        }

        lifecycle.addObserver(viewModel)
        // One-shot events from the view model are handled only while the screen is started.
        val events = viewModel.events.receiveAsFlow()
        lifecycleScope.launch(EmptyCoroutineContext) {
            HelpMenuCollectLambda(this@HelpMenuActivity, Lifecycle.State.STARTED, events, this@HelpMenuActivity)
        }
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
