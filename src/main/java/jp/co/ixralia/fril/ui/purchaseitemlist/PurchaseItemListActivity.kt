/*
 * Hosts the purchase item list screen. onCreate starts two lifecycle-bound collectors, one for bus
 * events from CREATED and one for the view model's event channel from STARTED, then sets the
 * Compose content and registers the view model as a lifecycle observer. The UI reports user
 * actions through dispatchActions. Item clicks go to the view model's channel and to analytics,
 * tab clicks update selectedTab, and retry finishes the activity. The viewModels delegate and
 * viewModel() in composition are both scoped to this activity, so they return the same instance.
 */
package jp.co.ixralia.fril.ui.purchaseitemlist

import analytics.AnalyticsEvent
import analytics.EventParameter
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.compose.runtime.remember
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.viewmodel.compose.viewModel
import app.brands.DataRepository
import app.host.config.ServerEnvHeaderProvider
import editevents.EventSink
import app.purchaseitemlist.flows.ActivityEventCollector
import app.purchaseitemlist.flows.BaseActivity
import app.purchaseitemlist.flows.LifecycleStateCollector
import app.purchaseitemlist.flows.PurchaseItemListHolder
import javax.inject.Inject
import app.orders.ui.PageType
import jp.co.ixralia.fril.ui.itemlist.purchased.PurchasedItemListAction
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import app.theme.FrilTheme

class PurchaseItemListActivity : BaseActivity() {
    val viewModel: PurchaseItemListViewModel by viewModels()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        lifecycleScope.launch(EmptyCoroutineContext) {
            LifecycleStateCollector(
                activity = this@PurchaseItemListActivity,
                lifecycleState = Lifecycle.State.CREATED,
                stateFlow = busEventRepository.events,
                eventActivity = this@PurchaseItemListActivity,
            ).collect()
        }
        // receiveAsFlow turns the channel into a single-consumer flow, so each event the view
        // model sends is delivered once to this collector.
        val eventsFlow = viewModel.events.receiveAsFlow()
        lifecycleScope.launch(EmptyCoroutineContext) {
            ActivityEventCollector(
                activity = this@PurchaseItemListActivity,
                lifecycleState = Lifecycle.State.STARTED,
                events = eventsFlow,
                eventActivity = this@PurchaseItemListActivity,
            ).collect()
        }

        setContent {
            val screenViewModel: PurchaseItemListViewModel = viewModel()
            val holder = remember { PurchaseItemListHolder(screenViewModel) }

            FrilTheme.ThemedContent {
                ScreenContent(
                    holder = holder,
                    activity = this@PurchaseItemListActivity,
                )
            }
        }

        // Registering the view model lets it receive lifecycle callbacks, including the onResume
        // that records the screen view.
        lifecycle.addObserver(viewModel)
    }

    /**
     * Handles the actions sent from the purchase item list screen.
     */
    fun dispatchActions(event: PurchasedItemListAction) {
        when (event) {
            is PurchasedItemListAction.ItemClick -> {
                val item = (event).item
                // The click goes into the view model's event channel and comes back to this
                // activity through the STARTED collector set up in onCreate.
                viewModel.events.trySend(PurchaseItemListViewModel.ViewModelEvent.ClickItem(item))

                // The analytics event depends on the tab showing at click time. PURCHASING sends
                // ItemTapEvent with click_buy_transaction_item, and any other tab sends
                // MypageTapEvent with click_buy_purchased_item, both with the same parameters.
                val isPurchasing = viewModel.selectedTab == PageType.PURCHASING.num
                // A null item name is sent as an empty string, and the return code parameter is a
                // fixed label when superKangen is true, otherwise N/A.
                val eventParam = listOf(
                    EventParameter.ParameterBuilder.createParameter("item_id", item.itemId.toString()),
                    EventParameter.ParameterBuilder.createParameter("item_name", item.itemName ?: ""),
                    EventParameter.ParameterBuilder.createParameter("seller_user_id", item.userId.toString()),
                    EventParameter.ParameterBuilder.createParameter("price", item.price.toString()),
                    EventParameter.ParameterBuilder.createParameter(
                        "return_code_list",
                        if (item.superKangen) "スーパー還元" else "N/A",
                    ),
                )
                if (isPurchasing) {
                    viewModel.gA4Tracker.trackEvent(
                        event = AnalyticsEvent.ItemTapEvent(
                            event = "click_buy_transaction_item",
                            action = "click",
                            parameters = eventParam,
                            screenName = "マイページ_購入した商品",
                        ),
                    )
                } else {
                    viewModel.gA4Tracker.trackEvent(
                        event = AnalyticsEvent.MypageTapEvent(
                            event = "click_buy_purchased_item",
                            action = "click",
                            parameters = eventParam,
                            screenName = "マイページ_購入した商品",
                        ),
                    )
                }
            }
            is PurchasedItemListAction.TabClick -> {
                val selectedTab = (event as PurchasedItemListAction.TabClick).tabType
                // Re-selecting the current tab is ignored, so a screen view is tracked only on a
                // real change; trackScreen reads selectedTab, so the assignment must come first.
                if (selectedTab != viewModel.selectedTab) {
                    viewModel.selectedTab = selectedTab
                    viewModel.trackScreen()
                }
            }

            // A retry click closes the activity instead of reloading.
            PurchasedItemListAction.RetryClick -> finish()
        }
    }

    @Inject
    lateinit var dataRepository: DataRepository

    @Inject
    lateinit var serverEnvHeaderProvider: ServerEnvHeaderProvider

    @Suppress("MagicNumber")
    companion object Navigator {
        const val DEFAULT_TAB_INDEX = 0

        /**
         * Builds an explicit intent with no extras that opens this screen.
         */
        fun createIntent(context: Context): Intent = Intent(context, PurchaseItemListActivity::class.java)
    }

    /**
     * Read inside the coroutine launched in onCreate, so this lateinit field must be injected by
     * then.
     */
    @Inject
    lateinit var busEventRepository: EventSink
}
