package itemdetail

import androidx.lifecycle.Observer
import app.progress.ProgressDialogFragment
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity

/** Shows the progress dialog while a forced load runs and closes it when the load ends. */
class ItemUpdateHandler(private val activity: ItemDetailActivity) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) {
            ProgressDialogFragment.ProgressDialogHelper.showProgress(activity.supportFragmentManager, null)
        } else {
            ProgressDialogFragment.ProgressDialogHelper.dismissProgress(activity.supportFragmentManager)
        }
    }
}
