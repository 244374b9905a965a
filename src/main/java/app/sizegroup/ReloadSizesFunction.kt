/*
 * Marks the list as loading, then runs SelectSizeGroupTask in viewModelScope, which cancels it
 * when the ViewModel is cleared.
 */
package app.sizegroup

import androidx.lifecycle.viewModelScope
import kotlinx.coroutines.launch

internal class ReloadSizesFunction(
    private val receiver: SelectMultipleSizesViewModel
) : () -> Unit {
    override fun invoke() {
        receiver.uiStateImpl.loadStatus.value = LoadStatus.Loading
        receiver.viewModelScope.launch { SelectSizeGroupTask(receiver).run() }
    }
}
