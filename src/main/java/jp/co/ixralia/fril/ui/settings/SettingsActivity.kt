/*
 * Hosts the account settings screen and builds intents for it, carrying a flag that forces the ID
 * connection to open. On creation it renders Compose content, attaches the view model to the
 * lifecycle and routes the view model's events to a settings action handler. On a fresh creation
 * whose intent carries the flag, the view model logs out. Intents that arrive later are handed to
 * the view model once the activity is at least started.
 */
package jp.co.ixralia.fril.ui.settings

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.compose.setContent
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.withStarted
import app.host.config.ServerEnvHeaderProvider
import androidx.lifecycle.Observer
import app.iterate.SettingsActionHandler
import javax.inject.Inject
import kotlinx.coroutines.launch
import app.settings.compose.ActivityResultHandler
import app.settings.compose.ForceIdConnectionCheck
import app.settings.compose.SettingsInjectableActivity
import app.theme.AppTheme

class SettingsActivity : SettingsInjectableActivity() {

    companion object IntentFactory {
        private const val KEY_FORCE_OPEN_ID_CONNECTION =
            "force_open_rakuten_id_connection"

        const val REQUEST_CODE: Int = 0

        @JvmStatic
        fun createIntent(context: Context, forceOpenIdConnection: Boolean): Intent =
            Intent(context, SettingsActivity::class.java)
                .putExtra(KEY_FORCE_OPEN_ID_CONNECTION, forceOpenIdConnection)

        /**
         * Same as createIntent with the force flag set to false.
         */
        fun createIntentDefault(context: Context): Intent =
            createIntent(context, false)
    }

    @Inject
    lateinit var navigator: ServerEnvHeaderProvider

    val viewModel: AccountSettingsViewModel by viewModels()

    // True when the intent asks to force open the ID connection
    private val shouldForceOpenIdConnection: Boolean by lazy(ForceIdConnectionCheck(this))

    /**
     * Registered as a property initializer, so registration happens during construction, before
     * the activity starts, which registerForActivityResult requires.
     */
    val launcher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ActivityResultHandler(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setContent {
            AppTheme.ThemedContent {
                SettingsScreenContent(this)
            }
        }

        lifecycle.addObserver(viewModel)

        // The observer is bound to this activity, so events are delivered through
        // SettingsActionHandler only for this activity's lifecycle.
        viewModel.eventFlow.observe(this, Observer(SettingsActionHandler(1, this)::invoke))

        // savedInstanceState is null only on first creation, so after a rotation the bundle is
        // non-null and the logout is not repeated.
        if (savedInstanceState == null && shouldForceOpenIdConnection) {
            viewModel.logout()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // withStarted waits until the activity is at least STARTED, then starts processing in
        // viewModelScope, so the work is tied to the view model rather than to this activity.
        lifecycleScope.launch {
            lifecycle.withStarted {
                viewModel.viewModelScope.launch {
                    viewModel.processIntent(intent)
                }
            }
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        if (item.itemId == android.R.id.home) {
            // The up button behaves the same as the back button.
            onBackPressed()
            return true
        }
        return super.onOptionsItemSelected(item)
    }
}
