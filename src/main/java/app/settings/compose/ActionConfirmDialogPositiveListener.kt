package app.settings.compose

import android.content.DialogInterface
import androidx.activity.ComponentActivity
import androidx.lifecycle.ViewModelProvider
import jp.co.ixralia.fril.ui.settings.AccountSettingsViewModel

/**
 * Positive button of the logout dialog: logs out. The settings screen's view model is the one its activity holds.
 */
class ActionConfirmDialogPositiveListener(private val activity: ComponentActivity) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        ViewModelProvider(activity)[AccountSettingsViewModel::class.java].logout()
    }
}
