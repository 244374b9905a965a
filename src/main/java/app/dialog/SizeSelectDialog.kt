/*
 * Runs a size picker dialog whose options come from a view model built from the arguments that
 * newInstance sets. The view binds a list, with an optional selection header and an optional-size
 * footer, to that one view model and observes its events. Result events go to the host listener,
 * and several events close the dialog. sizeViewModelCreator must be injected before onViewCreated,
 * because the view model's first use there runs the factory.
 */
package app.dialog

import android.app.Dialog
import android.os.Bundle
import android.view.View
import androidx.core.os.bundleOf
import androidx.databinding.DataBindingUtil
import androidx.fragment.app.viewModels
import androidx.lifecycle.viewmodel.initializer
import androidx.lifecycle.viewmodel.viewModelFactory
import app.binding.ActionBaseBinding
import app.binding.ListActionBinding
import app.binding.TextItemBinding2
import app.sell.adapter.SelectSizeAdapter
import app.fragment.autoCleared
import jp.co.ixralia.fril.R
import listener.ItemChangeListener
import java.util.ArrayList

class SizeSelectDialog : BaseFilterFragment(), ItemChangeListener {

    /**
     * The initializer runs only when this fragment's store holds no view model yet. A fragment
     * recreated after a configuration change reuses the existing one, and the argument-backed
     * properties are read at that first creation.
     */
    private val viewModel by viewModels<SelectSizeViewModel> {
        viewModelFactory {
            initializer {
                sizeViewModelCreator.create(multipleSelectable, selectedSizeIds, sizeGroupId, sizeTypePosition, selectedSizeGroupId)
            }
        }
    }

    lateinit var sizeViewModelCreator: SelectSizeViewModel.SizeViewModelCreator

    var adapter: SelectSizeAdapter by autoCleared()

    /**
     * Each argument property reads the bundle on first access and caches the value. The !! throws
     * when the fragment has no arguments, so instances must come from newInstance.
     */
    val sizeGroupId: Int by lazy {
        arguments!!.get(KEY_SIZE_GROUP_ID) as Int
    }
    private val sizeTypePosition: Int by lazy {
        arguments!!.get(KEY_SIZE_TYPE_POSITION) as Int
    }
    private val multipleSelectable: Boolean by lazy {
        arguments!!.get(KEY_MULTIPLE_SELECTABLE) as Boolean
    }
    val enableCustomSize: Boolean by lazy {
        arguments!!.get(KEY_ENABLE_CUSTOM_SIZE) as Boolean
    }
    private val enableOptionalSize: Boolean by lazy {
        arguments!!.get(KEY_ENABLE_OPTIONAL_SIZE) as Boolean
    }
    @Suppress("UNCHECKED_CAST")
    private val selectedSizeIds: ArrayList<Int>? by lazy {
        arguments!!.get(KEY_SELECTED_SIZE_IDS) as ArrayList<Int>?
    }
    /**
     * newInstance stores null for both selections, so dialogs built there start with nothing
     * preselected.
     */
    private val selectedSizeGroupId: Int? by lazy {
        arguments!!.get(KEY_SELECTED_SIZE_GROUP) as Int?
    }

    /**
     * The parent fragment is preferred over the host context. When neither implements
     * ItemChangeListener this stays null and results are dropped, but the dialog still dismisses.
     */
    internal val listener: ItemChangeListener? by lazy {
        parentFragment as? ItemChangeListener ?: context as? ItemChangeListener
    }

    companion object Factory {
        @JvmField
        val TAG: String = SizeSelectDialog::class.java.name
        private const val KEY_SIZE_GROUP_ID = "size_group_id"
        private const val KEY_SIZE_TYPE_POSITION = "size_type_position"
        private const val KEY_MULTIPLE_SELECTABLE = "multiple_selectable"
        private const val KEY_ENABLE_CUSTOM_SIZE = "enable_custom_size"
        private const val KEY_ENABLE_OPTIONAL_SIZE = "enable_optional_size"
        private const val KEY_SELECTED_SIZE_IDS = "selected_size_ids"
        private const val KEY_SELECTED_SIZE_GROUP = "selected_size_group_id"

        /**
         * For example, newInstance(3, 0, true) gives a single-select list with no header. The
         * optional-size footer shows because optional size is on and the type position is 0; any
         * other position hides it.
         */
        fun newInstance(sizeGroupId: Int, sizeTypePosition: Int, enableCustomSize: Boolean): SizeSelectDialog {
            return SizeSelectDialog().apply {
                arguments = bundleOf(
                    KEY_SIZE_GROUP_ID to sizeGroupId,
                    KEY_SIZE_TYPE_POSITION to sizeTypePosition,
                    KEY_ENABLE_OPTIONAL_SIZE to true,
                    KEY_ENABLE_CUSTOM_SIZE to enableCustomSize,
                    KEY_MULTIPLE_SELECTABLE to false,
                    KEY_SELECTED_SIZE_GROUP to null,
                    KEY_SELECTED_SIZE_IDS to null
                )
            }
        }
    }

    /**
     * Relays to the host, then closes. dismissAllowingStateLoss does not throw when this runs
     * after the host's state was saved.
     */
    override fun onItemUpdated(sizeGroupId: Int, sizeTypePosition: Int, sizeName: String?) {
        listener?.onItemUpdated(sizeGroupId, sizeTypePosition, sizeName)
        dismissAllowingStateLoss()
    }

    override fun onItemsLoaded(sizeGroupId: Int?, sizeIds: ArrayList<out Any?>) {
        listener?.onItemsLoaded(sizeGroupId, sizeIds)
        dismissAllowingStateLoss()
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        return Dialog(requireActivity(), R.style.Theme_Dialog)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        DataBindingUtil.bind<ListActionBinding>(view)!!.apply {
            lifecycleOwner = viewLifecycleOwner
            // The header and footer are added before the adapter is set. The header is selectable,
            // so while it is shown ListView positions count it as row 0.
            val header = if (multipleSelectable) {
                DataBindingUtil.inflate<TextItemBinding2>(layoutInflater, R.layout.dialog_size_list_item_selection_header, itemList, false).apply {
                    lifecycleOwner = viewLifecycleOwner
                    itemList.addHeaderView(root)
                }
            } else null
            // The optional-size footer is only shown for the first size type
            val footer = if (enableOptionalSize && sizeTypePosition == 0) {
                DataBindingUtil.inflate<ActionBaseBinding>(layoutInflater, R.layout.footer_select_optional_size_type, itemList, false).apply {
                    lifecycleOwner = viewLifecycleOwner
                    // Passing isSelectable false means tapping the footer never fires a list item
                    // click.
                    itemList.addFooterView(root, null, false)
                }
            } else null

            // All three bindings share one view model, so actions from the header, footer and rows
            // act on the same state.
            setViewModel(this@SizeSelectDialog.viewModel)
            header?.setViewModel(this@SizeSelectDialog.viewModel)
            footer?.setViewModel(this@SizeSelectDialog.viewModel)

            this@SizeSelectDialog.adapter =
                SelectSizeAdapter(requireActivity(), this@SizeSelectDialog.viewModel, multipleSelectable, viewLifecycleOwner)
            itemList.adapter = this@SizeSelectDialog.adapter
        }

        // These observers are tied to the view's lifecycle, so they stop when the view is
        // destroyed and are registered again when it is recreated.
        viewModel.sizesLoadedEvent.observe(viewLifecycleOwner) { AdapterRefreshAction(this)(it) }
        viewModel.errorEvent.observe(viewLifecycleOwner) { ErrorDismissHandler(this)(it) }
        // The checked sizes (none for the whole group) are reported with their group.
        viewModel.checkBoxItemEvent.observe(viewLifecycleOwner) { SizeResultForwarder(this)(it) }
        // A single pick is reported with its group, size id and name.
        viewModel.itemSelectedEvent.observe(viewLifecycleOwner) { ResultForwarder(this)(it) }
        // Dismiss and done close the dialog without forwarding anything to the listener.
        viewModel.dismissEvent.observe(viewLifecycleOwner) {
            dismissAllowingStateLoss()
        }
        viewModel.doneEvent.observe(viewLifecycleOwner) {
            dismissAllowingStateLoss()
        }
        // Redraws every row from the adapter's current data.
        viewModel.confirmEvent.observe(viewLifecycleOwner) { adapter.notifyDataSetChanged() }
    }
}
