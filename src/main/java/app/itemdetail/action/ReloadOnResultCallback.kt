package app.itemdetail.action

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity

/** A screen that changed the item (its editor) came back with success: the item is loaded again. */
class ReloadOnResultCallback(private val activity: ItemDetailActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode == Activity.RESULT_OK) activity.reload()
    }
}
