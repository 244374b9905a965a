package app.settings.compose

import android.content.DialogInterface
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import jp.co.ixralia.fril.ui.settings.AccountSettingsViewModel

/**
 * Positive button of the clear-cache dialog: clears the image caches. The settings screen's view model is the one its activity holds.
 */
class ConfirmDialogPositiveListener(private val activity: ComponentActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        ViewModelProvider(activity)[AccountSettingsViewModel::class.java].clearCaches()
    }
}
