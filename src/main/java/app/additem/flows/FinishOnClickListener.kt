/*
 * Dialog click listener that dismisses the dialog and then finishes the add-item activity,
 * whichever button was pressed.
 */
package app.additem.flows

import android.content.DialogInterface
import jp.co.ixralia.fril.ui.additem.AddItemActivity

internal class FinishOnClickListener(
    private val activity: AddItemActivity
) : DialogInterface.OnClickListener {
    override fun onClick(dialog: DialogInterface, which: Int) {
        dialog.dismiss()
        activity.finish()
    }
}
