/*
 * Offers two ways to pick a category filter: a dialog entry point that hands its selection and
 * dismiss callbacks to ModelSheetHost, and a sheet body that stacks a dimmed heading, a divider
 * and a lazy single-choice list. The list rows come from OptionListBuilder, so only
 * NON_OFFICIAL_ONLY gets a divider after it.
 */
package app.selector

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.unit.dp
import app.listing4.CategoryFilter

@Composable
fun showPickerDialog(
    onDismissRequest: () -> Unit,
    selected: CategoryFilter,
    onSelected: (CategoryFilter) -> Unit,
    modifier: Modifier = Modifier,
) {
    // The sheet host opens the dialog itself and hands it the same dismiss callback, so closing
    // from inside the sheet behaves like dismissing the dialog.
    ModelSheetHost(
        selected = selected,
        onSelect = onSelected,
        onDismiss = onDismissRequest,
        modifier = modifier,
    )
}

/**
 * Lays out the sheet body only; opening and closing are left to the caller.
 */
@Composable
fun showPickerSheet(
    selected: CategoryFilter,
    onSelected: (CategoryFilter) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        // 0.54 alpha draws the heading dimmer than the option rows below it.
        CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
            Text(
                text = "Choose category",
            )
        }
        // Separates the heading from the scrolling options.
        Divider()
        // The 16 dp bottom padding keeps the last option clear of the sheet's bottom edge.
        LazyColumn(
            modifier = Modifier.fillMaxWidth().selectableGroup(),
            contentPadding = PaddingValues(bottom = 16.dp),
            content = OptionListBuilder(selected = selected, flags = 0, onSelected = onSelected),
        )
    }
}
