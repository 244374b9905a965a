/*
 * Grid item that shows a placeholder only while further pages load, never on the first load:
 * isLoading true with isFirstLoading true gives false.
 */
package profile

import app.ui.Placeholder
import androidx.compose.foundation.lazy.grid.LazyGridItemScope
import androidx.compose.runtime.Composable

internal class ProfileLoadingItem(private val loadState: ProfileShopInfoUiState) {

    @Composable
    operator fun invoke(item: LazyGridItemScope) {
        Placeholder(loadState.isLoading && !loadState.isFirstLoading)
    }
}
