/*
 * Shows an AlertDialog with the given message and one positive button labelled by a string
 * resource id. That button has no listener, so tapping it only closes the dialog.
 */
package profile

import androidx.appcompat.app.AlertDialog
import jp.co.ixralia.fril.ui.profile.UserListActivity

class ShowMessageDialog(
    private val activity: UserListActivity
) : Function1<String, Unit> {

    override fun invoke(message: String) {
        val builder = AlertDialog.Builder(activity)
        builder.setMessage(message)
        builder.setPositiveButton(2131952690, null)
        builder.show()
    }
}
