/*
 * Hosts the selling item list screen. It sets the Compose content, then starts two coroutines in
 * the lifecycle scope that hand event streams to collectors, and last registers the view model as
 * a lifecycle observer. Bus events go to the lifecycle collector with CREATED as the state, and
 * view model events go to the navigation collector with STARTED. Results from activities launched
 * through activityResultLauncher are delivered to a SellingTabSelector built on this activity.
 */
package jp.co.ixralia.fril.ui.itemlist

import android.content.Context
import android.content.Intent
import android.os.Bundle
import android.view.MenuItem
import androidx.activity.compose.setContent
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import app.brands.DataRepository
import editevents.EventSink
import app.constants.codes.SellItemListViewModel
import app.host.config.ServerEnvHeaderProvider
import app.sell.ItemListLifecycleCollector
import app.sell.ItemListNavigationCollector
import app.sell.SellBaseActivity
import app.sell.SellingTabSelector
import app.theme.FrilTheme
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class SellItemListActivity : SellBaseActivity() {

    object Navigator {
        fun createIntent(context: Context): Intent {
            return Intent(context, SellItemListActivity::class.java)
        }
    }

    private val viewModelDelegate: SellItemListViewModel by viewModels()

    val viewModel: SellItemListViewModel
        get() = viewModelDelegate

    /**
     * Registration happens in a field initializer, so it runs before the activity is started, as
     * the activity result API requires.
     */
    val activityResultLauncher: ActivityResultLauncher<Intent> = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult(), SellingTabSelector(this)
    )

    /**
     * These lateinit fields are not set here; busEventRepository must be assigned before onCreate
     * reads it, or the access throws.
     */
    lateinit var sellDataSource: DataRepository
    lateinit var sellRouter: ServerEnvHeaderProvider
    lateinit var busEventRepository: EventSink


    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            FrilTheme.ThemedContent {
                SellItemListScaffold(activity = this)
            }
        }

        val busEvents = busEventRepository.events
        lifecycleScope.launch {
            ItemListLifecycleCollector(
                this@SellItemListActivity,
                Lifecycle.State.CREATED,
                busEvents,
                this@SellItemListActivity
            )
        }
        // receiveAsFlow delivers each channel element to only one collector.
        val events = viewModel.events.receiveAsFlow()
        lifecycleScope.launch {
            ItemListNavigationCollector(
                this@SellItemListActivity,
                Lifecycle.State.STARTED,
                events,
                this@SellItemListActivity
            )
        }

        lifecycle.addObserver(viewModel)
    }


    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            android.R.id.home -> {
                finish()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }
}
