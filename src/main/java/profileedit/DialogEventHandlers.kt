package profileedit

import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.Observer
import app.brands2.DetailsViewModel
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.profile.editprofile.EditProfileActivity
import jp.co.ixralia.fril.ui.webview.WebViewActivity

/** The shop URL help: its message, and a button that opens the help page. */
class ProfileEventHandler(private val activity: EditProfileActivity) : Observer<DetailsViewModel.DialogState> {
    override fun onChanged(value: DetailsViewModel.DialogState) {
        AlertDialog.Builder(activity)
            .setMessage(value.message)
            .setPositiveButton(android.R.string.ok, null)
            .setNeutralButton(R.string.learn_more) { _, _ ->
                activity.startActivity(WebViewActivity.createIntent(activity, value.url))
            }
            .show()
    }
}

/** A failed save: the reason, in a dialog; the edits stay for another try. */
class ErrorEventHandler(private val activity: EditProfileActivity) : Observer<String> {
    override fun onChanged(value: String) {
        AlertDialog.Builder(activity).setMessage(value).setPositiveButton(android.R.string.ok, null).show()
    }
}
