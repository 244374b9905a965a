/*
 * Shows a SelectionCheckbox inside a row, checked according to isSelected, passing null as its
 * second argument.
 */
package app.search2

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable
import app.ui.SelectionCheckbox

internal class SelectionListItem(private val isSelected: Boolean) {
    @Composable
    fun RowScope.Content() {
        SelectionCheckbox(isSelected, null)
    }
}
