/*
 * Collects view-model events while the activity's lifecycle is at least the given state and turns
 * each into a UI action. A clicked item opens the transaction screen, and a failed load is logged
 * and shown as a toast. Collection stops when the lifecycle falls below that state and starts
 * again when it returns.
 */
package app.purchaseitemlist.flows

import android.widget.Toast
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.repeatOnLifecycle
import kotlinx.coroutines.flow.Flow
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.purchaseitemlist.PurchaseItemListActivity
import jp.co.ixralia.fril.ui.purchaseitemlist.PurchaseItemListViewModel
import jp.co.ixralia.fril.ui.webview.TransactionActivity
import logging.Logger

internal class ActivityEventCollector(
    private val activity: PurchaseItemListActivity,
    private val lifecycleState: Lifecycle.State,
    private val events: Flow<PurchaseItemListViewModel.ViewModelEvent>,
    private val eventActivity: PurchaseItemListActivity,
) {
    /**
     * Suspends until the activity's lifecycle is destroyed, so call it from a coroutine; each call
     * starts its own collector.
     */
    suspend fun collect() {
        activity.lifecycle.repeatOnLifecycle(lifecycleState) {
            events.collect { event ->
                when (event) {
                    is PurchaseItemListViewModel.ViewModelEvent.ClickItem -> {
                        // Opens the transaction screen for the clicked item's id, passing the
                        // activity's server environment header provider.
                        eventActivity.startActivity(
                            TransactionActivity.IntentBuilder.transactionIntent(
                                eventActivity,
                                event.item.itemId,
                                eventActivity.serverEnvHeaderProvider
                            )
                        )
                    }


                    is PurchaseItemListViewModel.ViewModelEvent.LoadItemError -> {
                        Logger.error(event.throwable)
                        // The toast shows only the generic default message; the throwable's
                        // details go to the log alone.
                        Toast.makeText(
                            eventActivity,
                            R.string.error_default_message,
                            Toast.LENGTH_SHORT
                        ).show()
                    }
                }
            }
        }
    }
}
