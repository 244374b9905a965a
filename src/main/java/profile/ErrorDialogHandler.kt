/*
 * Shows a throwable in a one-button alert dialog on the profile activity, with the message text
 * built from the error by ErrorMessages.
 */
package profile

import androidx.appcompat.app.AlertDialog
import app.common2.ErrorMessages
import jp.co.ixralia.fril.ui.profile.ProfileActivity

internal class ErrorDialogHandler(private val activity: ProfileActivity) : Function1<Throwable, Unit> {

    override fun invoke(throwable: Throwable) {
        AlertDialog.Builder(activity)
            .setMessage(ErrorMessages.getErrorText(activity, throwable))
            .setPositiveButton(2131952690, null as android.content.DialogInterface.OnClickListener?)
            .create()
            .show()
    }
}
