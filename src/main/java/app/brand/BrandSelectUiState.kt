/*
 * Compose-observable state for brand search. Each mutable property is backed by mutableStateOf, so
 * every write triggers recomposition of the readers.
 */
package app.brand

import androidx.compose.runtime.Stable
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import app.brand.BrandSearchUiState.LoadState2
import app.ui.SnackbarHelper

@Stable
class BrandSelectUiState(
    initialSearchQuery: String = ""
) : BrandSearchUiState {
    override var loadingState: LoadState2 by mutableStateOf(LoadState2.Loading)
    override var searchQuery: String by mutableStateOf(initialSearchQuery)
    override var brandList: List<BrandPickupGroup> by mutableStateOf(emptyList())
    val snackbarHelper = SnackbarHelper()
    var customBrandName: String by mutableStateOf("")

    companion object {
        // Only searchQuery is saved. On restore, the loading state goes back to Loading, the brand
        // list and custom name start empty, and a fresh SnackbarHelper is made.
        val Saver = androidx.compose.runtime.saveable.Saver<BrandSelectUiState, String>(
            save = { brandSelectUiState -> brandSelectUiState.searchQuery },
            restore = { restoredSearchQuery -> BrandSelectUiState(restoredSearchQuery) }
        )
    }
}
