/*
 * Presents a full-screen choice between a not-required and a required option, reports the pick to
 * a listener and closes. onAttach takes the listener from the target fragment, or from the host
 * context when there is none, and throws if it does not implement the callback. onViewCreated
 * binds the list, adds a header and footer that cannot be selected, makes the footer title open an
 * FAQ page, and installs a two-item adapter. View-bound references are held through autoCleared
 * delegates.
 */
package app.dialog

import jp.co.ixralia.fril.R

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ArrayAdapter
import android.widget.TextView
import app.binding.CaptionBaseBinding
import app.binding.DialogSelectRequestOptionBinding
import app.binding.SimpleBaseBinding
import app.host.config.ServerEnvHeaderProvider
import app.listing4.RequiredOptionItem
import app.fragment.autoCleared
import javax.inject.Inject

class SelectPurchaseRequestDialogFragment : BaseSortFragment()
{
	interface SelectPurchaseRequestDialogFragmentListener
	{
		fun onRequiredSelected(required: Boolean)
	}

	private var listener: SelectPurchaseRequestDialogFragmentListener? = null

	private var binding by autoCleared<DialogSelectRequestOptionBinding>()
	private var header by autoCleared<SimpleBaseBinding>()
	private var footer by autoCleared<CaptionBaseBinding>()
	private var faq1ViewGroup by autoCleared<View>()

	@Inject lateinit var serverEnvRepository: ServerEnvHeaderProvider

	private var adapter by autoCleared<SelectPurchaseRequestAdapter>()

	/**
	 * Always holds exactly two items, not required first and then required, built from the given
	 * context.
	 */
	class SelectPurchaseRequestAdapter(context: Context) : ArrayAdapter<RequiredOptionItem>(
		context, 0, arrayListOf(
			RequiredOptionItem(context, RequiredOptionItem.Option.NOT_REQUIRED),
			RequiredOptionItem(context, RequiredOptionItem.Option.REQUIRED)
		)
	)
	{
		private val inflater: LayoutInflater = LayoutInflater.from(context)

		// A recycled row already carries its ViewHolder in its tag, set when it was inflated, so
		// findViewById runs only once per inflated row.
		override fun getView(position: Int, convertView: View?, parent: ViewGroup): View
		{
			val view: View
			val holder: ViewHolder

			when (convertView)
			{
				null ->
				{
					view = inflater.inflate(R.layout.simple_spinner_item, parent, false)
					holder = ViewHolder(view)
					view.tag = holder
				}
				else ->
				{
					holder = convertView.tag as ViewHolder
					view = holder.view
				}
			}

			val item = getItem(position)!!

			holder.text.text = item.label
			// The marker shows only for options that are not required; INVISIBLE keeps its space,
			// so the labels line up on both rows.
			holder.optionalIndicator.visibility = if (!item.option.required) View.VISIBLE else View.INVISIBLE

			return view
		}

		class ViewHolder(val view: View) {
			val text: TextView = view.findViewById(android.R.id.text1)!!
			val optionalIndicator: View = view.findViewById(R.id.text_optional_indicator)!!
		}
	}

	override fun onAttach(context: Context)
	{
		super.onAttach(context)

		// A target fragment takes priority: if one is set but does not implement the listener,
		// attach fails and does not fall back to the context.
		val target = targetFragment

		listener = when
		{
			target != null ->
			{
				target as? SelectPurchaseRequestDialogFragmentListener ?: error("targetFragment must implement SelectPurchaseRequestDialogFragmentListener: $target")
			}
			else ->
			{
				context as? SelectPurchaseRequestDialogFragmentListener ?: error("context must implement SelectPurchaseRequestDialogFragmentListener: $context")
			}
		}
	}

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog
	{
		return Dialog(requireContext(), R.style.RdlTheme_Fullscreen)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)

		binding = DialogSelectRequestOptionBinding.bind(view)
		header = SimpleBaseBinding.inflate(layoutInflater, binding.listView, false)
		footer = CaptionBaseBinding.inflate(layoutInflater, binding.listView, false)
		faq1ViewGroup = footer.titleText

		// Passing false for isSelectable keeps taps on the header and footer from reaching the
		// item click listener as choices.
		binding.listView.addHeaderView(header.root, null, false)
		binding.listView.addFooterView(footer.root, null, false)

		binding.listView.setOnItemClickListener { parent, _, position, _ ->
			// The position counts the header view, so the item is looked up through the list
			val required = (parent.getItemAtPosition(position) as? RequiredOptionItem)?.option == RequiredOptionItem.Option.REQUIRED

			// Any row whose item is not REQUIRED, including one where the cast fails, reports
			// false.
			listener?.onRequiredSelected(required)

			dismiss()
		}

		faq1ViewGroup.setOnClickListener(WebViewClickListener(this))

		adapter = SelectPurchaseRequestAdapter(requireContext())
		binding.listView.adapter = adapter
	}
}
