package app.settings.compose

import android.content.DialogInterface
import jp.co.ixralia.fril.ui.settings.SettingsActivity

/**
 * Positive button of the logout dialog: logs out.
 */
class ActionConfirmDialogPositiveListener(private val activity: SettingsActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.viewModel.logout()
    }
}
