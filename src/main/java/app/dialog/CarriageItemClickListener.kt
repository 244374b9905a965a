/*
 * Turns a tap on a carriage list row into a callback carrying that row's adapter item, then closes
 * the owning dialog.
 */
package app.dialog

import android.view.View
import android.widget.AdapterView

class CarriageItemClickListener(private val fragment: CarriageSelectDialog) : AdapterView.OnItemClickListener {
    override fun onItemClick(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val adapter = fragment.adapter as SelectCarriageAdapter
        val item = adapter.getItem(position)
        fragment.listener?.onCarriageSelected(item)
        fragment.dismissAllowingStateLoss()
    }
}
