/*
 * Shows the given message in an alert dialog with a single OK button, whose null listener just
 * lets the dialog close.
 */
package balance.ui

import androidx.appcompat.app.AlertDialog
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.balance.BalanceActivity

class MessageDialogShower(private val activity: BalanceActivity) : (String) -> Unit {

    override fun invoke(message: String) {
        AlertDialog.Builder(activity)
            .setMessage(message)
            .setPositiveButton(R.string.ok, null)
            .create()
            .show()
    }
}
