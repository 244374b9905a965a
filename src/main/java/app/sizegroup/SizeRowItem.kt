package app.sizegroup

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import app.itemdetail.Size
import app.ui.CheckboxRow
import androidx.compose.material.Text

class SizeRowItem(
    private val sizes: List<Size>,
    private val state: SelectMultipleSizesUiStateImpl,
    private val onCheckedChange: (Size, Boolean) -> Unit,
) : @Composable (LazyItemScope, Int) -> Unit {
    @Composable
    override fun invoke(scope: LazyItemScope, index: Int) {
        val size = sizes[index]
        // Checked state is derived from the shared selection, not stored per row, so select-all
        // and clear update every row.
        val checked = size.id in state.selectedSizeIds
        // The row reports the Size itself, not its index, so the handler never has to map back
        // through the list.
        CheckboxRow(
            checked = checked,
            onCheckedChange = { onCheckedChange(size, it) },
            label = { Text(size.name) },
        )
    }
}
