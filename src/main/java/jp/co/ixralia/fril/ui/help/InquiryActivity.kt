/*
 * Shows one inquiry group. The node, an optional item and an optional seller flag travel in the
 * launching intent, and the group's title becomes the action bar title. The screen is
 * InquiryScaffold inside themed Compose content, backed by HelpInquiryViewModel. That view model
 * is registered as a lifecycle observer, and its event channel is collected in lifecycleScope
 * through InquiryEventCollector.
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
import inquiry.InquiryNode
import model.item.Item
import support.InquiryBaseActivity
import app.support.help.InquiryEventCollector
import app.support.help.InquiryGroupExtractor
import app.theme.FrilTheme.ThemedContent
import kotlin.LazyThreadSafetyMode
import kotlin.coroutines.EmptyCoroutineContext
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch

class InquiryActivity : InquiryBaseActivity() {
    companion object IntentFactory {
        @JvmStatic
        fun createIntent(
            context: Context,
            inquiryGroup: InquiryNode,
            item: Item?,
            isSeller: Boolean?
        ): Intent =
            Intent(context, InquiryActivity::class.java).apply {
                putExtra("item", item)
                putExtra("inquiryGroup", inquiryGroup)
                // The seller flag is put only when it is known, so a missing extra stands for an
                // unknown role. The item, by contrast, is always put, even when it is null.
                isSeller?.also { putExtra("isSeller", it) }
            }
    }

    internal val viewModel: HelpInquiryViewModel by viewModels()

    /**
     * Computed by InquiryGroupExtractor on first read, which here happens in onCreate, and then
     * cached. NONE mode skips synchronisation, so reads are expected on a single thread.
     */
    private val inquiryGroup: InquiryNode by lazy(LazyThreadSafetyMode.NONE, InquiryGroupExtractor(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        supportActionBar?.run {
            setDisplayHomeAsUpEnabled(true)
            title = inquiryGroup.inquiry.title
        }
        setContent {
            ThemedContent {
                InquiryScaffold(this@InquiryActivity)
            }
        }

        lifecycle.addObserver(viewModel)
        // One-shot events from the view model are handled only while the screen is started.
        val events = viewModel.eventChannel.receiveAsFlow()
        lifecycleScope.launch(EmptyCoroutineContext) {
            InquiryEventCollector(this@InquiryActivity, Lifecycle.State.STARTED, events, this@InquiryActivity)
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
