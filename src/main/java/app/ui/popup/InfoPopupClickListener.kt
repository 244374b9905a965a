/*
 * Dismisses an InfoPopup from either button, reporting true in both cases.
 */
package app.ui.popup

import android.view.View

class InfoPopupClickListener(private val owner: InfoPopup) : View.OnClickListener {
    override fun onClick(view: View) {
        // ok or btn close
        owner.listener?.callback?.let { it(true) }
        // removeView returns Unit, so this is true exactly when parent was set.
        if (owner.parent?.removeView(owner) != null) {
            owner.parent = null;
        }
    }
}
