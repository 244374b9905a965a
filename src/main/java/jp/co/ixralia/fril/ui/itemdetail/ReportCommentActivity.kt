package jp.co.ixralia.fril.ui.itemdetail

import analytics.GoogleAnalyticsTracker
import analytics.Screen
import android.os.Bundle
import android.view.Menu
import android.view.MenuItem
import android.view.View
import android.view.ViewGroup
import android.widget.BaseAdapter
import android.widget.TextView
import android.widget.Toast
import androidx.lifecycle.lifecycleScope
import app.binding.ProgressFormBinding
import app.common2.ErrorMessages
import app.itemdetail.action.ReportCommentBaseActivity
import app.itemdetail.action.ReportCommentLoader
import app.report.model.ReportCommentType
import app.report.repository.ReportRepository
import app.util.KeyboardUtil
import javax.inject.Inject
import jp.co.ixralia.fril.R
import kotlinx.coroutines.launch

/**
 * Report form for one comment (the "comment_id" extra, set by the comment list and the item
 * detail's comment actions): the report types come from the server (ReportCommentLoader), the user
 * picks one and may add a text, and the send action posts the report. A sent report ends the
 * screen with RESULT_OK, which the opener confirms with a toast.
 */
class ReportCommentActivity : ReportCommentBaseActivity() {

    @Inject
    lateinit var googleAnalyticsTracker: GoogleAnalyticsTracker

    @Inject
    lateinit var reportRepository: ReportRepository

    lateinit var binding: ProgressFormBinding

    var reportCommentType: ReportCommentType? = null

    var adapter: ReportTypeAdapter? = null

    private val commentId: Long by lazy { intent.getLongExtra("comment_id", -1L) }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val root = layoutInflater.inflate(R.layout.activity_report_comment, null)
        setContentView(root)
        binding = ProgressFormBinding(null, root)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)
        // The form stays hidden behind the progress until the report types are in.
        toggleViews(false)
        lifecycleScope.launch { ReportCommentLoader(this@ReportCommentActivity)() }
    }

    override fun onResume() {
        super.onResume()
        googleAnalyticsTracker.trackScreen(Screen.ReportComment)
    }

    /** Shows the form when [loaded], the progress otherwise. */
    fun toggleViews(loaded: Boolean) {
        binding.layout.visibility = if (loaded) View.VISIBLE else View.GONE
        binding.frame.visibility = if (loaded) View.GONE else View.VISIBLE
    }

    override fun onCreateOptionsMenu(menu: Menu): Boolean {
        menuInflater.inflate(R.menu.menu_7f0f0003, menu)
        return true
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        when (item.itemId) {
            android.R.id.home -> finish()
            R.id.action_post -> send()
            else -> return super.onOptionsItemSelected(item)
        }
        return true
    }

    /** Posts the report; without a chosen report type nothing is sent. */
    private fun send() {
        val type = binding.spinner.selectedItem as? ReportCommentType.ReportType
        if (type == null) {
            Toast.makeText(this, R.string.prompt_select_report_reason, Toast.LENGTH_SHORT).show()
            return
        }
        val text = binding.editText.text.toString()
        KeyboardUtil.hideKeyboard(this, currentFocus)
        toggleViews(false)
        lifecycleScope.launch {
            reportRepository.submitComment(commentId, type.id, text)
                .onSuccess {
                    setResult(RESULT_OK)
                    finish()
                }
                .onFailure {
                    toggleViews(true)
                    Toast.makeText(this@ReportCommentActivity, ErrorMessages.getErrorText(this@ReportCommentActivity, it), Toast.LENGTH_SHORT).show()
                }
        }
    }

    /**
     * Spinner rows of the report types, each group's name heading its types; only the types can
     * be chosen.
     */
    class ReportTypeAdapter(
        private val activity: ReportCommentActivity,
        groups: List<ReportCommentType.ReportTypeGroup>,
    ) : BaseAdapter() {
        private val rows: List<Any> = groups.flatMap { listOf(it) + it.reportTypes }

        override fun getCount() = rows.size

        override fun getItem(position: Int): Any = rows[position]

        override fun getItemId(position: Int) = position.toLong()

        override fun isEnabled(position: Int) = rows[position] is ReportCommentType.ReportType

        override fun areAllItemsEnabled() = false

        override fun getView(position: Int, convertView: View?, parent: ViewGroup): View = row(position, convertView, parent, android.R.layout.simple_spinner_item)

        override fun getDropDownView(position: Int, convertView: View?, parent: ViewGroup): View =
            row(position, convertView, parent, android.R.layout.simple_spinner_dropdown_item)

        private fun row(position: Int, convertView: View?, parent: ViewGroup, layout: Int): View {
            val view = convertView ?: activity.layoutInflater.inflate(layout, parent, false)
            (view as TextView).text = when (val row = rows[position]) {
                is ReportCommentType.ReportTypeGroup -> row.name
                is ReportCommentType.ReportType -> row.name
                else -> null
            }
            return view
        }
    }
}
