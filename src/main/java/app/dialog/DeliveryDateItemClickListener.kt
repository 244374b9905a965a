/*
 * Forwards a tapped delivery-date row to the dialog's listener, then dismisses the dialog.
 */
package app.dialog

import android.view.View
import android.widget.AdapterView

class DeliveryDateItemClickListener(private val dialog: SelectDeliveryDateDialog) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View, position: Int, id: Long) {
        val item = dialog.adapter.getItem(position)
        // The listener is null after onDetach, so a late tap only dismisses.
        dialog.listener?.onDeliveryDateSelected(item!!.deliveryDate)
        dialog.dismissAllowingStateLoss()
    }
}
