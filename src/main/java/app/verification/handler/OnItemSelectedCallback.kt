package app.verification.handler

import android.view.View
import android.widget.AdapterView
import androidx.databinding.adapters.AdapterViewBindingAdapter
import app.binding.SearchSpinnerBaseBinding

/** The report form's spinner listener: a picked row becomes the view model's selected reason. */
class OnItemSelectedCallback(private val binding: SearchSpinnerBaseBinding) : AdapterViewBindingAdapter.OnItemSelected {
    override fun onItemSelected(parent: AdapterView<*>?, view: View?, position: Int, id: Long) {
        val viewModel = binding.viewModel ?: return
        viewModel.selectedReason = viewModel.reasons[position]
    }
}
