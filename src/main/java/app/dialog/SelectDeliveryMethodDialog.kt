/*
 * Lists delivery methods for a carriage in a dialog, with a footer of three links to guide pages.
 * onAttach picks the listener the same way the delivery-date dialog does. onCreateView inflates
 * the list and footer, wires click listeners that read this fragment's fields, and starts
 * DeliveryMethodLoader in lifecycleScope. The lateinit repositories and methodAdapter must be
 * assigned before those helpers touch them, or they throw.
 */
package app.dialog

import jp.co.ixralia.fril.R

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.lifecycle.lifecycleScope
import app.binding.ListProgressBaseBinding
import app.binding.ThreeTextBindingBase
import app.host.config.ServerEnv
import app.listing4.Carriage
import app.network.ApiService
import app.paging.ValueSource
import app.sell.adapter.DeliveryMethodAdapter
import app.delivery.DeliveryMethodRepository
import kotlinx.coroutines.launch

class SelectDeliveryMethodDialog : BaseSelectionFragment() {

    interface SelectDeliveryMethodListener {
        fun onDeliveryMethodSelected(id: Int, name: String)
    }

    var listener: SelectDeliveryMethodListener? = null
    /**
     * Read once, on first access, from the "carriage" argument; the cast throws if the argument is
     * missing or of another type.
     */
    val carriage: Carriage by lazy { arguments?.getSerializable("carriage") as Carriage }
    internal var listBinding: ListProgressBaseBinding? = null
    internal var footerBinding: ThreeTextBindingBase? = null
    lateinit var methodAdapter: DeliveryMethodAdapter
    lateinit var methodRepository: ApiService
    lateinit var selectionRepository: DeliveryMethodRepository
    lateinit var serverEnvRepository: ValueSource<ServerEnv>

    override fun onAttach(context: Context) {
        super.onAttach(context)
        listener = when {
            targetFragment != null -> {
                targetFragment as? SelectDeliveryMethodListener
                        ?: throw IllegalStateException("targetFragment must implement SelectDeliveryMethodListener")
            }
            context is SelectDeliveryMethodListener -> context
            else -> throw IllegalStateException("context must implement SelectDeliveryMethodListener")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
            Dialog(requireActivity(), R.style.SelectProductTheme)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        listBinding = ListProgressBaseBinding.inflate(inflater, container, false)
        // Inflated against the list view for layout params but not attached, so addFooterView can
        // add it; passing false as isSelectable keeps footer taps away from the item click
        // listener.
        footerBinding = ThreeTextBindingBase.inflate(inflater, listBinding?.listView, false)
        listBinding?.listView?.addFooterView(footerBinding?.root, null, false)
        listBinding?.listView?.onItemClickListener = SelectionListener(this)
        footerBinding?.firstText?.setOnClickListener(WebGuideClickListener(this))
        footerBinding?.secondText?.setOnClickListener(SizeChartClickListener(this))
        footerBinding?.thirdText?.setOnClickListener(ShippingPdfClickListener(this))
        lifecycleScope.launch { DeliveryMethodLoader(this@SelectDeliveryMethodDialog).load() }
        return listBinding?.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        // The fragment can outlive its view, so the bindings are dropped here and anything reading
        // them later must handle null.
        listBinding = null
        footerBinding = null
    }

    override fun onDetach() {
        super.onDetach()
        listener = null
    }
}
