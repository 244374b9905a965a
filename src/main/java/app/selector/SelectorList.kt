/*
 * Draws the PercentOption choices as a lazy single-choice list, and defines the hint text that
 * follows the ANY_PERCENT row. A tap only calls onSelect; closing anything or updating state is
 * left to the caller.
 */
package app.selector

import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.listing4.PercentOption
import app.ui.SelectableRow

/**
 * Full list of [PercentOption]s with the current one marked as selected.
 */
@Composable
public fun SelectorList(
    selected: PercentOption,
    onSelect: (PercentOption) -> Unit,
    modifier: Modifier = Modifier,
) {
    // selectableGroup marks the rows as one choice group for accessibility, and the bottom padding
    // keeps the last row away from the list's edge.
    LazyColumn(
        modifier = modifier.fillMaxWidth().selectableGroup(),
        contentPadding = PaddingValues(bottom = 16.dp),
    ) {
        items(PercentOption.entries) { option ->
            SelectableRow(
                selected = option == selected,
                onSelect = { onSelect(option) },
                title = stringResource(option.nameResId),
            )
            if (option == PercentOption.ANY_PERCENT) {
                SectionDivider()
                SelectorHint()
            } else {
                // Every other entry, including the last one, is followed by a thin indented
                // divider.
                InsetDivider()
            }
        }
    }
}

/** Hint text shown below the "any percent" option. */
@Composable
internal fun SelectorHint(modifier: Modifier = Modifier) {
    // SelectorContent uses this too, so a change to its text or padding changes both lists.
    Text(
        text = stringResource(2131953328),
        modifier = modifier
            .fillMaxWidth()
            .padding(start = 16.dp, top = 16.dp, end = 16.dp, bottom = 13.dp),
        fontWeight = androidx.compose.ui.text.font.FontWeight.Bold,
    )
}
