/*
 * Shows every prefecture option as a full-screen list and returns the tapped one through the
 * fragment result API. The list is filled once the view exists, with one entry per enum value in
 * declaration order. A tap publishes that entry's prefecture and name under TAG and closes the
 * dialog.
 */
package app.dialog

import jp.co.ixralia.fril.R

import android.app.Dialog
import android.os.Bundle
import android.view.View
import android.widget.ArrayAdapter
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.fragment.app.setFragmentResult
import app.binding.ListContainerBinding
import app.listing4.PrefectureInfo
import app.listing4.PrefectureInfo.PrefectureOption
import java.util.ArrayList

class PrefectureDialogFragment : DialogFragment(R.layout.fragment_list)
{
	companion object
	{
		val TAG = PrefectureDialogFragment::class.java.name

		// The result keys are prefixed with the class name, so a listener reads them with the same
		// constants.
		val PREFECTURE_KEY = "${TAG}_prefecture"

		val NAME_KEY = "${TAG}_name"
	}

	private lateinit var adapter: ArrayAdapter<PrefectureInfo>

	override fun onCreateDialog(savedInstanceState: Bundle?): Dialog
	{
		return Dialog(requireContext(), R.style.RdlTheme_Fullscreen)
	}

	override fun onViewCreated(view: View, savedInstanceState: Bundle?)
	{
		super.onViewCreated(view, savedInstanceState)

		val binding = ListContainerBinding.bind(view)

		val context = requireContext()
		adapter = ArrayAdapter<PrefectureInfo>(requireContext(), R.layout.dialog_listview_item, ArrayList()).apply {
			addAll(
				PrefectureOption.values()
					.map { option ->
						PrefectureInfo(context, option)
					}
			)
		}
		binding.listView.adapter = adapter
		binding.listView.setOnItemClickListener { _, _, position, _ ->
			val info = adapter.getItem(position)

			// Only a listener registered for TAG receives this bundle; both values are null if
			// getItem returns null for the position.
			setFragmentResult(
				TAG,
				bundleOf(
					PREFECTURE_KEY to info?.prefecture,
					NAME_KEY to info?.name,
				),
			)

			dismiss()
		}
	}
}
