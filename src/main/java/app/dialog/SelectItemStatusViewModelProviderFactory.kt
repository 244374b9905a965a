/*
 * Builds the item-status view model by passing the stored items and the enableAll flag to the
 * injected factory. It does this whatever modelClass is requested, and casts the result unchecked
 * to T.
 */
package app.dialog

import androidx.lifecycle.ViewModel
import androidx.lifecycle.ViewModelProvider
import app.listing4.ItemStatus

class SelectItemStatusViewModelProviderFactory(
    private val factory: SelectItemStatusViewModel.ViewModelFactory,
    private val enableAll: Boolean,
    private val items: ArrayList<ItemStatus>?
) : ViewModelProvider.Factory {

    @Suppress("UNCHECKED_CAST")
    override fun <T : ViewModel> create(modelClass: Class<T>): T {
        return factory.create(items, enableAll) as T
    }

}
