/*
 * Builds lazy list content for selecting several sizes: a leading ClearSizeItem wired to the
 * select-all callback, then one row per size drawn by a shared SizeRowItem indexed by position.
 */
package app.sizegroup

import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import app.itemdetail.Size

internal class SizeListScreenContent(
    private val onSelectAllClick: () -> Unit,
    private val uiState: SelectMultipleSizesUiStateImpl,
    private val onSizeCheckedChange: (Size, Boolean) -> Unit,
) : Function2<LazyListScope, List<Size>, Unit> {
    override fun invoke(scope: LazyListScope, list: List<Size>) {
        scope.item { ClearSizeItem(onSelectAllClick)(this) }
        val row = SizeRowItem(list, uiState, onSizeCheckedChange)
        scope.items(list.size) { index -> row(this, index) }
    }
}
