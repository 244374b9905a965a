/*
 * Handles any failure the same way: it logs the throwable, dismisses the progress dialog and shows
 * the generic system-error toast, whatever the error type.
 */
package app.itemdetail.action

import android.widget.Toast
import logging.Logger
import app.progress.ProgressDialogFragment
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity

class ItemDetailErrorHandler(
    val activity: ItemDetailActivity,
) : (Throwable) -> Unit {

    override fun invoke(error: Throwable) {
        Logger.error(error)
        ProgressDialogFragment.ProgressDialogHelper.dismissProgress(activity.supportFragmentManager)
        Toast.makeText(activity, R.string.common_error_system, Toast.LENGTH_SHORT).show()
    }
}
