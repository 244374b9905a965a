/*
 * Handles a tap on a bank row by reading the bank id from the owning dialog's adapter, passing it
 * to that dialog's listener if one is set, then dismissing the dialog.
 */
package app.dialog

import android.view.View
import android.widget.AdapterView

internal class BankItemClickListener(private val owner: SelectBankDialogFragment) :
    AdapterView.OnItemClickListener {
    override fun onItemClick(
        parent: AdapterView<*>?,
        view: View?,
        position: Int,
        id: Long,
    ) {
        // Taps at positions past the adapter's item count are ignored, so nothing is sent or
        // dismissed.
        if (position < owner.adapter.count) {
            val bankId = owner.adapter.getItem(position)!!.id
            run {
                val listener2 = owner.listener
                if (listener2 != null) {
                    listener2.onBankSelected(bankId)
                }
            }
            owner.dismissAllowingStateLoss()
        }
    }
}
