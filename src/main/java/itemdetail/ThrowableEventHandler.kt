/*
 * Hands each emitted throwable to the shared error display on the item detail activity.
 */
package itemdetail

import androidx.lifecycle.Observer
import app.common2.ErrorMessages
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity

/** Shows a failure's message. */
class ThrowableEventHandler(private val activity: ItemDetailActivity) : Observer<Throwable> {
    override fun onChanged(value: Throwable) {
        ErrorMessages.showError(activity, value)
    }
}
