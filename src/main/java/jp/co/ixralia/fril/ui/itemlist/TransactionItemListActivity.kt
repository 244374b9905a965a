/*
 * Hosts the transaction item list screen and reacts to the view model's UI events. While the
 * activity is at least STARTED it collects uiEvent, showing a short toast for ShowToast and
 * opening the inquiry screen for OpenInquiry. The view model is added as a lifecycle observer
 * after collection is launched.
 */
package jp.co.ixralia.fril.ui.itemlist

import android.content.Intent
import android.os.Bundle
import android.widget.Toast
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.common2.ErrorMessages
import app.constants.codes.SellInquiryViewModel
import app.sell.TransactionBaseActivity
import app.theme.FrilTheme
import jp.co.ixralia.fril.ui.help.InquiryActivity
import kotlinx.coroutines.launch

class TransactionItemListActivity : TransactionBaseActivity() {

    private val viewModelDelegate: SellInquiryViewModel by viewModels()
    val viewModel: SellInquiryViewModel
        get() = viewModelDelegate

    @Suppress("DEPRECATION")
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContent {
            FrilTheme.ThemedContent {
                TransactionItemListScaffold(activity = this)
            }
        }

        // ViewModelのイベントをハンドリング
        val events = viewModel.uiEvent
        lifecycleScope.launch {
            // repeatOnLifecycle cancels collection when the activity drops below STARTED and
            // restarts it on the next start, so no toast or navigation runs while the activity is
            // stopped.
            lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                events.collect { event ->
                    when (event) {
                        is SellInquiryViewModel.UiEvent.ShowToast -> {
                            // The toast text is derived from the event's throwable through the
                            // shared error message helper, not taken from the event as text.
                            Toast.makeText(
                                this@TransactionItemListActivity,
                                ErrorMessages.getErrorText(
                                    this@TransactionItemListActivity,
                                    event.throwable
                                ),
                                Toast.LENGTH_SHORT
                            ).show()
                        }
                        is SellInquiryViewModel.UiEvent.OpenInquiry -> {
                            // The inquiry screen receives the item, its inquiry group and whether
                            // the user is the seller, under the keys item, inquiryGroup and
                            // isSeller.
                            startActivity(
                                Intent(this@TransactionItemListActivity, InquiryActivity::class.java)
                                    .apply {
                                        putExtra("item", event.item)
                                        putExtra(
                                            "inquiryGroup",
                                            event.inquiryGroup
                                        )
                                        putExtra("isSeller", event.isSell)
                                    }
                            )
                        }
                    }
                }
            }
        }

        lifecycle.addObserver(viewModel)
    }
}
