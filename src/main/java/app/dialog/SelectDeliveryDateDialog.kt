/*
 * Shows a dialog of delivery-date options and reports the chosen one to a listener. onAttach takes
 * the listener from the target fragment or else the host context, and fails at once if neither
 * implements the interface. onViewCreated binds the list and fills the adapter, which
 * DeliveryDateItemClickListener reads on each tap. The adapter and binding are auto-cleared, so
 * they are usable only while the view exists.
 */
package app.dialog

import jp.co.ixralia.fril.R

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.fragment.app.DialogFragment
import app.binding.FragmentSelectDeliveryDateBinding
import app.fragment.autoCleared
import app.listing4.DeliveryDate
import app.listing4.DeliveryDateInfo

class SelectDeliveryDateDialog : DialogFragment(R.layout.fragment_select_delivery_date) {

    interface SelectDeliveryDateListener {
        fun onDeliveryDateSelected(deliveryDate: DeliveryDate)
    }

    private var binding: FragmentSelectDeliveryDateBinding by autoCleared()
    var listener: SelectDeliveryDateListener? = null
    var adapter: ArrayAdapter<DeliveryDateInfo> by autoCleared()

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The target fragment wins: if one is set but does not implement the interface, the
        // context is never checked and attaching throws.
        listener = when {
            targetFragment != null -> {
                targetFragment as? SelectDeliveryDateListener
                        ?: throw IllegalStateException("targetFragment must implement SelectDeliveryDateListener")
            }
            context is SelectDeliveryDateListener -> context
            else -> throw IllegalStateException("context must implement SelectDeliveryDateListener")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        Dialog(requireContext(), R.style.SelectProductTheme)

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding = FragmentSelectDeliveryDateBinding.bind(view)
        binding.listView.onItemClickListener = DeliveryDateItemClickListener(this)

        val context = requireContext()
        // Every option except MORE_THAN_A_WEEK becomes a row, in the enum's declaration order.
        val deliveryDateInfos = DeliveryDateInfo.DeliveryDateOption.values()
                .filter { it.getDeliveryDate() != DeliveryDate.MORE_THAN_A_WEEK }
                .map { DeliveryDateInfo(context, it) }
        adapter = ArrayAdapter(requireContext(), R.layout.select_dialog_list_item, deliveryDateInfos)
        binding.listView.adapter = adapter
    }

    companion object

}
