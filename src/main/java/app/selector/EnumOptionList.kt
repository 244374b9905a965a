/*
 * Shows every category filter as a full-width single-choice list with 16 dp bottom padding, with
 * rows from OptionListBuilderAlt, which puts a divider under every row.
 */
package app.selector

import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.listing4.CategoryFilter

@Composable
fun showOptionList(
    selected: CategoryFilter,
    onSelect: (CategoryFilter) -> Unit,
    modifier: Modifier = Modifier,
) {
    // selectableGroup marks the rows as one group of mutually exclusive choices for accessibility
    // services.
    LazyColumn(
        modifier = Modifier.fillMaxWidth().selectableGroup(),
        contentPadding = PaddingValues(bottom = 16.dp),
        content = OptionListBuilderAlt(selected = selected, flags = 0, onSelected = onSelect),
    )
}
