package app.itemdetail.action

import android.app.Activity
import androidx.activity.result.ActivityResult
import androidx.activity.result.ActivityResultCallback
import androidx.appcompat.app.AlertDialog
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity

/** The report screen came back with a sent report: a dialog says it was received. */
class ShowErrorDialogOnResultCallback(private val activity: ItemDetailActivity) : ActivityResultCallback<ActivityResult> {
    override fun onActivityResult(result: ActivityResult) {
        if (result.resultCode != Activity.RESULT_OK) return
        activity.alertDialog = AlertDialog.Builder(activity)
            .setMessage(R.string.item_report_finish_message)
            .setPositiveButton(R.string.ok, null)
            .show()
    }
}
