/*
 * Shows a themed list dialog of carriage options with a help footer. On attach it finds the
 * receiver of the choice. On view creation it builds the adapter and wires click handlers that
 * read the adapter, listener and serverEnvRepository back from this fragment. The adapter lives
 * only as long as the view, and the listener only while the fragment is attached.
 */
package app.dialog

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import app.binding.ListBaseBinding2
import app.binding.TitleBaseBinding
import app.host.config.ServerEnvHeaderProvider
import app.listing4.CarriageInfo
import dagger.hilt.android.internal.managers.ViewComponentManager.FragmentContextWrapper
import jp.co.ixralia.fril.R

class CarriageSelectDialog : BaseDetailFragment() {
    interface SelectCarriageListener {
        fun onCarriageSelected(shipping: CarriageInfo?)
    }

    lateinit var serverEnvRepository: ServerEnvHeaderProvider

    var listener: SelectCarriageListener? = null

    var adapter: SelectCarriageAdapter? = null

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The host activity's context is checked before the parent fragment. If neither implements
        // the interface, attaching fails, rather than a later tap doing so.
        listener = when {
            context is SelectCarriageListener -> context
            parentFragment is SelectCarriageListener -> parentFragment as SelectCarriageListener?
            else -> throw IllegalStateException("context or parent fragment must implement SelectCarriageListener.")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.Theme_Dialog)
    }

    override fun onDestroyView() {
        adapter = null
        super.onDestroyView()
    }

    override fun onDetach() {
        listener = null
        super.onDetach()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        ListBaseBinding2.bind(view).apply {
            // The cast requires Hilt's fragment context wrapper and throws ClassCastException for
            // any other context.
            val adapter = SelectCarriageAdapter(requireContext() as FragmentContextWrapper)
            this@CarriageSelectDialog.adapter = adapter
            listView.adapter = adapter
            val footer = TitleBaseBinding.inflate(layoutInflater, listView, false)
            // No header is added and the footer is not selectable, so each clicked position maps
            // directly to an adapter item.
            listView.addFooterView(footer.root, null, false)
            listView.setOnItemClickListener(CarriageItemClickListener(this@CarriageSelectDialog))
            footer.titleText.setOnClickListener(HelpClickListener(this@CarriageSelectDialog))
        }
    }

    companion object {
        @JvmField
        val TAG: String = CarriageSelectDialog::class.java.name
    }
}
