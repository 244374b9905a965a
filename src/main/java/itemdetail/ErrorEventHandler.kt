package itemdetail

import androidx.lifecycle.Observer
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity

/**
 * A load that was asked to refresh the view is done: that load came from a link asking for the
 * item's edit dialog, which opens now that the item is there.
 */
class ErrorEventHandler(private val activity: ItemDetailActivity) : Observer<Unit> {
    override fun onChanged(value: Unit) {
        activity.onEditClicked()
    }
}
