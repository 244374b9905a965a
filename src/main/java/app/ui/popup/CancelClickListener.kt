/*
 * Handles cancel and close on a MessageDialog: reports false, then detaches the dialog and clears
 * its parent.
 */
package app.ui.popup

import android.view.View

class CancelClickListener(private val owner: MessageDialog) : View.OnClickListener {
    override fun onClick(view: View) {
        owner.callback?.callback?.invoke(false)
        val parent = owner.parent;
        parent?.let {
            it.removeView(owner); // remove current
            owner.parent = null
        }
    }
}
