package app.itemdetail.action

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity

class ResultRefreshListener(
    private val activity: ItemDetailActivity,
) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        val activity = activity
        // Reloads only when the comment list reported changed comments (RESULT_FIRST_USER) and an item is
        // already loaded; a cancelled result changes nothing.
        if (activity.viewModel.getItem() != null && result.resultCode == Activity.RESULT_FIRST_USER) {
            activity.reload()
        }
    }
}
