package jp.co.ixralia.fril.ui.itemdetail

import analytics.GoogleAnalyticsTracker
import analytics.Screen
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.widget.Toast
import androidx.activity.viewModels
import androidx.databinding.DataBindingUtil
import androidx.lifecycle.createSavedStateHandle
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.binding.SearchSpinnerBinding
import app.common2.ErrorMessages
import app.itemdetail.action.ItemListAdapter
import app.itemdetail.action.ReportItemBaseActivity
import app.report.repository.ReportRepository
import app.util.KeyboardUtil
import javax.inject.Inject
import jp.co.ixralia.fril.R

/**
 * Report form for one item (the "item_id" extra, an ItemId, set by the item detail's report menu):
 * the reasons come from the server, the user picks one and may add a text, and the send action
 * posts the report. A sent report ends the screen with RESULT_OK for the item detail to confirm.
 */
class ReportItemActivity : ReportItemBaseActivity() {

    @Inject
    lateinit var googleAnalyticsTracker: GoogleAnalyticsTracker

    @Inject
    lateinit var reportRepository: ReportRepository

    lateinit var binding: SearchSpinnerBinding

    internal val viewModel: ItemReportViewModel by viewModels {
        viewModelFactory { initializer { ItemReportViewModel(application, reportRepository, createSavedStateHandle()) } }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = DataBindingUtil.setContentView(this, R.layout.activity_report_item)
        binding.lifecycleOwner = this
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        val adapter = ItemListAdapter(this, viewModel.reasons)
        binding.setItem(adapter)
        binding.setViewModel(viewModel)

        // The reasons are added to the adapter's list when they come in, while loading is on.
        viewModel.loading.observe(this) { loading -> if (!loading) adapter.notifyDataSetChanged() }
        viewModel.dialogDismissed.observe(this) { finish() }
        // Reasons that can't be loaded end the screen after the error is shown.
        viewModel.errorEvents.observe(this) {
            ErrorMessages.showError(this, it)
            finish()
        }
        viewModel.actionEvents.observe(this) { Toast.makeText(this, it.resId, Toast.LENGTH_SHORT).show() }
        viewModel.reportSucceeded.observe(this) {
            setResult(RESULT_OK)
            finish()
        }
        viewModel.reportFailed.observe(this) { ErrorMessages.showError(this, it) }
    }

    override fun onResume() {
        super.onResume()
        googleAnalyticsTracker.trackScreen(Screen.ReportItem)
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_7f0f0003, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.action_post -> {
                KeyboardUtil.hideKeyboard(this, currentFocus)
                viewModel.submit()
            }
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }
}
