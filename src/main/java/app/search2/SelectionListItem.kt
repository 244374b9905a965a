package app.search2

import androidx.compose.runtime.Composable
import app.ui.SelectionCheckbox
import l0.D0_2

internal class SelectionListItem(private val isSelected: Boolean) {
    @Composable
    fun D0_2.Content() {
        // The checkbox has no click handler of its own; the row handles selection.
        SelectionCheckbox(isSelected, null)
    }
}
