/*
 * Shows a sheet titled with the SuperKangen section's title. Below the title, SelectorList
 * receives the current PercentOption and onSelect, while onCloseClick handles closing.
 */
package app.search.ui

import androidx.compose.foundation.layout.ColumnScope
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.Modifier
import app.listing4.PercentOption
import app.selector.SelectorList

@Composable
fun ColumnScope.SelectionSheet(
    selected: PercentOption,
    onSelect: (percentOption: PercentOption) -> Unit,
    onCloseClick: () -> Unit
) {
    TitleBar(
        title = stringResource(id = ItemSection.SuperKangen.titleRes),
        onCloseClick = onCloseClick
    )
    SelectorList(selected, onSelect, Modifier)
}
