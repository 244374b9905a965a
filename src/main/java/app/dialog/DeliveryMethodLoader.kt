/*
 * Fetches the delivery methods for the dialog's carriage and installs them as the dialog's list
 * adapter, storing that adapter on the dialog too. On failure it logs the error, shows it, and
 * dismisses the dialog.
 */
package app.dialog

import androidx.core.view.isVisible
import app.common2.ErrorMessages
import logging.Logger
import app.sell.adapter.DeliveryMethodAdapter
import jp.co.ixralia.fril.R

class DeliveryMethodLoader(
    private val fragment: SelectDeliveryMethodDialog,
) {

    suspend fun load() {
        val result = fragment.selectionRepository.filterByCarriage(fragment.carriage)
        result.onSuccess { methods ->
            if (methods.any { it.sold }) {
                fragment.footerBinding?.secondText?.isVisible = true
            }
            fragment.methodAdapter = DeliveryMethodAdapter(
                fragment.activity!!,
                R.layout.delivery_method_select_item,
                methods
            )

            fragment.listBinding?.listView?.adapter = fragment.methodAdapter
            fragment.listBinding?.progressBar?.isVisible = false
        }
        val deliveryMethodsException = result.exceptionOrNull()
        if (deliveryMethodsException != null) {
            Logger.error(deliveryMethodsException)
            ErrorMessages.showError(fragment.requireContext(), deliveryMethodsException)
            fragment.dismissAllowingStateLoss()
        }
    }
}
