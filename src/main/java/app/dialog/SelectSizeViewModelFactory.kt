/*
 * Builds SelectSizeViewModel through an injected creator and passes along the dialog arguments
 * captured at construction, so the model can take constructor parameters beyond the Application.
 */
package app.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider

class SelectSizeViewModelFactory(
        private val viewModelCreator: SelectSizeViewModel.SizeViewModelCreator,
        private val multiSelect: Boolean,
        private val selectedSizeIds: ArrayList<Int>?,
        private val sizeGroupId: Int,
        private val categoryIndex: Int,
        private val initialSizeGroupId: Int?
) : ViewModelProvider.Factory {
    /**
     * The cast is unchecked and holds only when the requested class is SelectSizeViewModel.
     */
    override fun <T : ViewModel> create(modelClass: Class<T>): T =
            viewModelCreator.create(multiSelect, selectedSizeIds, sizeGroupId, categoryIndex, initialSizeGroupId) as T
}
