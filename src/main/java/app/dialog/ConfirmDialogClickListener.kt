/*
 * Handles ConfirmDialogFragment's negative button by calling onConfirmed with the dialog's tag.
 * The lazily resolved callback gets the call only if it implements CallbackExtension.
 */
package app.dialog

import android.content.DialogInterface

internal class ConfirmDialogClickListener(
    private val dialog: ConfirmDialogFragment
) : DialogInterface.OnClickListener {

    override fun onClick(dialogInterface: DialogInterface?, which: Int) {
        // The first click triggers the callback lookup.
        val callback by dialog.callbackLazy
        if (callback is ConfirmDialogFragment.CallbackExtension) {
            (callback as ConfirmDialogFragment.CallbackExtension)
                    .onConfirmed(dialog.tag)
        }
    }
}
