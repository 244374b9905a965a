/*
 * Loads the report types for the report-comment screen and fills that activity in. On success it
 * stores the result on the activity, switches its views and builds a spinner adapter over the
 * report type groups. It then focuses the text field with the soft keyboard shown. On failure it
 * logs, hides the keyboard, shows an error toast and closes the screen.
 */
package app.itemdetail.action

import android.view.inputmethod.InputMethodManager
import android.widget.Toast
import app.common2.ErrorMessages
import jp.co.ixralia.fril.ui.itemdetail.ReportCommentActivity
import logging.Logger
import app.util.KeyboardUtil

class ReportCommentLoader(
    private val activity: ReportCommentActivity,
) {
    suspend operator fun invoke() {
        val activity = activity
        activity.reportRepository.fetchReportTypes()
            .onSuccess { reportCommentType ->
                activity.reportCommentType = reportCommentType
                activity.toggleViews(true)
                activity.adapter = ReportCommentActivity.ReportTypeAdapter(
                    activity = activity,
                    groups = reportCommentType.reportTypeGroups,
                )
                // The adapter is kept on the activity as well as set on the spinner, so both refer
                // to the same instance.
                activity.binding.spinner.adapter = activity.adapter
                activity.binding.editText.run {
                    requestFocus()
                    // "input_method" is the value of Context.INPUT_METHOD_SERVICE.
                    val manager = activity.getSystemService("input_method") as InputMethodManager
                    manager.showSoftInput(this, 0)
                }
            }
            .onFailure { error ->
                Logger.error(error)
                // The keyboard is hidden before finish() so it does not stay open after the screen
                // closes.
                KeyboardUtil.hideKeyboard(activity, activity.currentFocus)
                val text = ErrorMessages.getErrorText(activity, error)
                Toast.makeText(activity, text, Toast.LENGTH_SHORT).show()
                activity.finish()
            }
    }
}
