/*
 * Ignores its argument and makes the dialog's SelectSizeAdapter redraw all rows by reporting
 * changed data.
 */
package app.dialog

import app.sell.adapter.SelectSizeAdapter

internal class AdapterRefreshAction(private val fragment: SizeSelectDialog) : Function1<Any?, Unit> {
    override fun invoke(p1: Any?) {
        val adapter = fragment.adapter as SelectSizeAdapter
        adapter.notifyDataSetChanged()
    }
}
