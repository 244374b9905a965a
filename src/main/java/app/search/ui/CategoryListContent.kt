/*
 * Draws a horizontally scrolling row of chips, one per ItemSection, in the order given by
 * displayOrder. CategoryListContent turns each 1-based position into an entry and passes it to
 * CategoryListItem. CategoryListItem asks the caller's visible, selected and onClick lambdas about
 * that section, so every chip reads its state from the caller.
 */
package app.search.ui

import androidx.compose.animation.AnimatedVisibility
import androidx.compose.animation.expandHorizontally
import androidx.compose.animation.shrinkHorizontally
import androidx.compose.foundation.horizontalScroll
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.key
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp

@Composable
fun CategoryListItem(
    section: ItemSection,
    visible: (ItemSection) -> Boolean,
    selected: (ItemSection) -> Boolean,
    onClick: (ItemSection) -> Unit,
) {
    // Keying on the section ties each chip's animation state to the section, not to its slot in
    // the loop, so reordering displayOrder keeps animations with their chips.
    key(section) {
        AnimatedVisibility(
            visible = visible(section),
            enter = expandHorizontally(),
            exit = shrinkHorizontally(),
        ) {
            SelectChip.Chip(
                selected(section),
                { onClick(section) },
                Modifier.padding(horizontal = 4.dp),
                section.isExpandable,
            ) {
                Text(text = stringResource(id = section.titleRes))
            }
        }
    }
}

@Composable
fun CategoryListContent(
    visible: (ItemSection) -> Boolean,
    selected: (ItemSection) -> Boolean,
    onClick: (ItemSection) -> Unit,
    displayOrder: List<Int>,
    modifier: Modifier,
) {
    Row(
        modifier = modifier
            .fillMaxWidth()
            .horizontalScroll(rememberScrollState())
            .padding(start = 16.dp, end = 16.dp, bottom = 12.dp),
    ) {
        val entries = ItemSection.entries
        // displayOrder holds 1-based positions in ItemSection.entries; unknown positions are skipped
        for (order in displayOrder) {
            // For example, displayOrder [2, 1, 9] with three entries shows the second entry and
            // then the first. Position 9, and also 0 via getOrNull(-1), gives null and is skipped.
            val section = entries.getOrNull(order - 1)
            if (section != null) {
                CategoryListItem(section, visible, selected, onClick)
            }
        }
    }
}
