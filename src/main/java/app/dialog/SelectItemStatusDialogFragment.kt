/*
 * Shows item statuses in a dialog whose view model is built from the fragment arguments: the
 * multiple-selection flag and the preselected statuses. The view model drives the dialog through
 * events. A single click reports one status and closes the dialog. A change of conditions reports
 * the checked set and refreshes the list. Close and dismiss events either close the dialog or
 * redraw it. Results go to the host context or parent fragment that implements the listener
 * interface.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.view.isVisible
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import app.binding.ButtonListBaseBinding
import app.fragment.autoCleared
import app.listing4.ItemStatus
import app.sell.adapter.SelectItemAdapter
import javax.inject.Inject
import jp.co.ixralia.fril.R

class SelectItemStatusDialogFragment : BaseProgressFragment() {
    companion object {
        val className: String = SelectItemStatusDialogFragment::class.java.name

        private const val ARG_MULTIPLE_SELECTABLE = "multiple_selectable"
        private const val ARG_SELECTED_STATUSES = "selected_statuses"

    }

    /**
     * Read on first use; the arguments must hold a Boolean under this key, or the !! or the cast
     * throws.
     */
    private val multipleSelectable by lazy {
        arguments!!.get(ARG_MULTIPLE_SELECTABLE) as Boolean
    }

    /**
     * Null when no statuses were passed; the cast is unchecked, so element types are not verified
     * here.
     */
    private val selectedStatuses by lazy {
        arguments!!.get(ARG_SELECTED_STATUSES) as ArrayList<ItemStatus>?
    }

    @Inject
    lateinit var selectItemStatusDialogViewModelAssistedFactory: SelectItemStatusViewModel.ViewModelFactory

    /**
     * The provider factory reads the injected assisted factory, so injection must be done before
     * viewModel is first accessed.
     */
    private val viewModel by viewModels<SelectItemStatusViewModel> {
        SelectItemStatusViewModelProviderFactory(
            selectItemStatusDialogViewModelAssistedFactory,
            multipleSelectable,
            selectedStatuses
        )
    }

    private var selectItemStatusAdapter by autoCleared<SelectItemAdapter>()

    /**
     * Resolved once on first use, with the context taking precedence over the parent fragment; if
     * neither implements the interface, it throws.
     */
    private val listener by lazy {
        if (context is SelectItemStatusListener) {
            context as SelectItemStatusListener
        } else if (parentFragment is SelectItemStatusListener) {
            parentFragment as SelectItemStatusListener
        } else {
            throw IllegalArgumentException("The context or parent fragment must implement ${SelectItemStatusListener::class.java}")
        }
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.AppTheme_Dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        val listBinding = DataBindingUtil.bind<ButtonListBaseBinding>(view)!!.apply {
            lifecycleOwner = viewLifecycleOwner
            // The button container appears only in multiple-selection mode.
            container.isVisible = multipleSelectable
        }

        selectItemStatusAdapter = SelectItemAdapter(requireActivity(), viewModel, viewLifecycleOwner)
        listBinding.setViewModel(viewModel)
        listBinding.listView.adapter = selectItemStatusAdapter

        viewModel.conditionsEvent.observe(viewLifecycleOwner) {
            // Reports the checked conditions to the host, null when none is checked; the adapter is
            // refreshed either way.
            listener.onItemStatusesSelected(it.itemConditions.takeIf(List<*>::isNotEmpty))
            selectItemStatusAdapter.notifyDataSetChanged()
        }

        viewModel.itemClickEvent.observe(viewLifecycleOwner) {
            listener.onItemStatusSelected(it.status, it.name)
            dismissAllowingStateLoss()
        }

        viewModel.closeEvent.observe(viewLifecycleOwner) {
            dismissAllowingStateLoss()
        }

        // A dismiss event only redraws the rows; the dialog stays open.
        viewModel.dismissEvent.observe(viewLifecycleOwner) {
            selectItemStatusAdapter.notifyDataSetChanged()
        }
    }

    interface SelectItemStatusListener {
        fun onItemStatusSelected(status: ItemStatus, name: String)
        // Multiple-selection mode's checked conditions, or null when none is checked.
        fun onItemStatusesSelected(statuses: List<ItemStatus>?)
    }
}
