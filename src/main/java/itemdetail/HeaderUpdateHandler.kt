/*
 * Each string the observed value emits is shown briefly as a toast over the item detail activity.
 */
package itemdetail

import android.widget.Toast
import androidx.lifecycle.Observer
import jp.co.ixralia.fril.ui.itemdetail.ItemDetailActivity

/** Shows a message from the view model. */
class HeaderUpdateHandler(private val activity: ItemDetailActivity) : Observer<String> {
    override fun onChanged(value: String) {
        Toast.makeText(activity, value, Toast.LENGTH_SHORT).show()
    }
}
