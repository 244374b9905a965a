/*
 * Reacts to a Boolean outcome by first dismissing the progress dialog. On false it shows a
 * system-error toast; on true it sends a delete event for the current item and closes the
 * activity.
 */
package app.itemdetail.action

import android.widget.Toast
import app.progress.ProgressDialogFragment
import editevents.EditEvent
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity

class ItemDetailBooleanHandler(
    val activity: ItemDetailActivity,
) : (Boolean) -> Unit {

    override fun invoke(success: Boolean) {
        ProgressDialogFragment.ProgressDialogHelper.dismissProgress(activity.supportFragmentManager)

        if (!success) {
            Toast.makeText(activity, R.string.common_error_system, Toast.LENGTH_SHORT).show()
            return
        }

        val eventSink = activity.eventSink
        // Throws if the view model holds no item, so neither the event nor finish happens.
        val item = activity.viewModel.getItem()
            ?: throw IllegalArgumentException("Required value was null.")
        eventSink.send(EditEvent.DeleteItem(itemId = item.itemId))
        activity.finish()
    }
}
