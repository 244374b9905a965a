/*
 * Lists the size types of a category in a full-screen dialog and passes the chosen update on to an
 * ItemChangeListener. The category id and the footer flag come from the fragment arguments.
 * onAttach takes the listener from the context or, failing that, from the parent fragment. After
 * the view is created, a coroutine tied to the view lifecycle loads the list from the category
 * data source; a failure is logged and shown, and it dismisses the dialog. The fragment is itself
 * an ItemChangeListener: it relays onItemUpdated to its listener and then closes.
 */
package app.dialog

import jp.co.ixralia.fril.R

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.binding.ListBinding
import app.binding.ButtonEditBindingBase
import app.common2.ErrorMessages
import app.fragment.autoCleared
import app.network.ApiService
import app.itemdetail.SizeType
import app.itemdetail.CategoryDataSource
import logging.Logger
import listener.ItemChangeListener
import kotlinx.coroutines.launch
import androidx.lifecycle.lifecycleScope
import javax.inject.Inject

class SelectSizeDialogFragment : BaseSearchFragment(), ItemChangeListener
{
	companion object
	{
		val TAG = SelectSizeDialogFragment::class.java.name
	}

	internal var listener: ItemChangeListener? = null

	@Inject
	lateinit var apiService: ApiService

	@Inject
	lateinit var categorySizeRepository: CategoryDataSource

	// Read lazily on first use; requireArguments throws when there are no arguments, and getInt
	// returns 0 for a missing key.
	val categoryId by lazy { requireArguments().getInt("category_id") }
	val showFooter by lazy { requireArguments().getBoolean("show_footer") }

	private var adapter by autoCleared<SizeTypeAdapter>()
	private var binding by autoCleared<ListBinding>()
	@get:JvmName("getFooterBinding2")
	internal var footerBinding by autoCleared<ButtonEditBindingBase>()

	class SizeTypeAdapter(context: Context, resource: Int, items: List<SizeType>)
		: ArrayAdapter<SizeType>(context, resource, items)
	{
		override fun getView(position: Int, convertView: View?, parent: ViewGroup): View
		{
			// super.getView inflates or reuses the row and fills text from toString; the size name
			// then replaces that text when the row has a text1 view.
			val view = super.getView(position, convertView, parent)
			val item = getItem(position)
			view.findViewById<TextView>(android.R.id.text1)?.text = item?.name
			return view
		}
	}

	override fun onAttach(context: Context)
	{
		super.onAttach(context)

		@Suppress("UsePropertyAccessSyntax")
		listener = when
		{
			context is ItemChangeListener -> context
			// The context is checked first, so an activity that implements the listener wins over
			// the parent fragment.
			getParentFragment() is ItemChangeListener -> getParentFragment() as ItemChangeListener
			else -> throw IllegalArgumentException("The context or parent fragment must implement ${ItemChangeListener::class.java}")
		}
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog
	{
		return Dialog(requireActivity(), R.style.RdlTheme_Fullscreen)
	}

	override fun onDetach()
	{
		super.onDetach()

		// After detach, onItemUpdated only dismisses, because the safe call skips the missing
		// listener.
		listener = null
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)

		checkNotNull(arguments) { "arguments must not be null" }

		binding = ListBinding.bind(view)
		binding.list.onItemClickListener = SpinnerItemListener(this)

		if (showFooter)
		{
			footerBinding = ButtonEditBindingBase.inflate(layoutInflater, binding.list, false)
			binding.list.addFooterView(footerBinding.root,)
			@Suppress("SpellCheckingInspection")
			footerBinding.titleText.setOnClickListener(ResetClickListener(this))

			footerBinding.button.setOnClickListener(TrimmedTextSubmitListener(this))
		}

		// The adapter starts empty, and rows appear only after the size group loads.
		adapter = SizeTypeAdapter(requireActivity(), R.layout.dialog_listview_item, ArrayList())
		binding.list.setAdapter(adapter)

		viewLifecycleOwner.lifecycleScope.launch {
			// fold runs one branch on the returned result; with three size types, the adapter ends
			// up holding the second and third. subList(1, size) needs at least one size type.
			categorySizeRepository.getSizeGroup(categoryId).fold(
				onSuccess = {
					// The first size type is left out of the list
					adapter.clear()
					adapter.addAll(it.sizeTypes.subList(1, it.sizeTypes.size))
					adapter.notifyDataSetChanged()
				},
				onFailure = {
					Logger.log(it)
					ErrorMessages.showError(requireContext(), it)
					dismissAllowingStateLoss()
				},
			)
		}
	}

	override fun onItemsLoaded(parentCategoryId: Int?, categories: ArrayList<out Any?>)
	{
	}

	override fun onItemUpdated(
		categoryId: Int,
		subCategoryId: Int,
		name: String?
	) {
		// The listener is told before the dialog is dismissed; with no listener the dialog still
		// closes.
		listener?.onItemUpdated(categoryId, subCategoryId, name)
		dismissAllowingStateLoss()
	}
}
