/*
 * Handles the ok button of a MessageDialog: reports true, then detaches the dialog and clears
 * parent so it can be shown again.
 */
package app.ui.popup

import android.view.View

class ConfirmClickListener(private val owner: MessageDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.callback?.callback?.invoke(true)
        val parent = owner.parent;
        parent?.let {
            // remove current
            it.removeView(owner);
            owner.parent = null
        }
    }
}
