/*
 * Draws a raised surface that lists every SearchSortOrder as a clickable label, in the order the
 * enum declares them. Picking one reports that order to the caller and then closes the menu by
 * setting the shared expanded state to false.
 */
package app.search.ui

import androidx.compose.foundation.clickable
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.listing4.SearchSortOrder
import app.ui.LabelledText

@Composable
internal fun SortOptionsScaffold(
    onSortSelected: (SearchSortOrder) -> Unit,
    expandedState: MutableState<Boolean>,
) {
    val dropdownShape = MaterialTheme.shapes.medium

    Surface(shape = dropdownShape, elevation = 16.dp) {
        Column(
            modifier = Modifier.padding(vertical = 8.dp),
            verticalArrangement = Arrangement.Top,
            horizontalAlignment = Alignment.Start,
        ) {
            for (sortOrder in SearchSortOrder.entries) {
                val displayText = stringResource(sortOrder.nameResId)
                // The click lambda is remembered per entry and rebuilt only when the callback, the
                // order or the state object changes, so recompositions reuse the same handler.
                val clickHandler =
                    remember(onSortSelected, sortOrder, expandedState) {
                        {
                            onSortSelected(sortOrder)
                            // The callback runs before the menu is closed, so the caller receives
                            // the choice while the expanded state is still true.
                            expandedState.value = false
                        }
                    }

                LabelledText(
                    displayText,
                    Modifier.clickable(
                        onClick = clickHandler,
                    ),
                )
            }
        }
    }
}
