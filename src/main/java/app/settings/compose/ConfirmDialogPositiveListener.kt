package app.settings.compose

import android.content.DialogInterface
import jp.co.ixralia.fril.ui.settings.SettingsActivity

/**
 * Positive button of the clear-cache dialog: clears the image caches.
 */
class ConfirmDialogPositiveListener(private val activity: SettingsActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        activity.viewModel.clearCaches()
    }
}
