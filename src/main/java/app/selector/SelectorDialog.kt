/*
 * Shows a PercentOption picker in a dialog. SelectorDialog wraps SelectorContent in a Dialog and a
 * surface, and SelectorContent draws a dimmed header, a divider and one SelectableRow per
 * PercentOption entry. A tap runs onDismissRequest and then onSelected, so the caller learns the
 * choice after the close request. The ANY_PERCENT row is followed by SectionDivider and
 * SelectorHint, which SelectorList shares.
 */
package app.selector

import androidx.compose.foundation.selection.selectableGroup
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Divider
import androidx.compose.material.LocalContentAlpha
import androidx.compose.material.Text
import androidx.compose.runtime.Composable
import androidx.compose.runtime.CompositionLocalProvider
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.compose.ui.window.Dialog
import app.listing4.PercentOption
import app.ui.AlertDialogSurface
import app.ui.SelectableRow
import jp.co.ixralia.fril.ui.components.sizeFractionWidth95

/**
 * Dialog for choosing a [PercentOption].
 */
@Composable
public fun SelectorDialog(
    onDismissRequest:  () -> Unit,
    selected:          PercentOption,
    onSelected:        (PercentOption) -> Unit,
    modifier:          Modifier = Modifier,
) {
    // A back press or an outside tap goes only to onDismissRequest, so the dialog closes without
    // calling onSelected.
    Dialog(onDismissRequest = onDismissRequest) {
        AlertDialogSurface(modifier.sizeFractionWidth95()) {
            SelectorContent(
                selected = selected,
                // Tapping an option closes the dialog and reports the choice.
                onSelected = { opt ->
                    onDismissRequest()
                    onSelected(opt)
                },
            )
        }
    }
}

/**
 * Dialog body: a dimmed title, a divider and the list of selectable options.
 */
@Composable
internal fun SelectorContent(
    selected: PercentOption,
    onSelected: (PercentOption) -> Unit,
    modifier: Modifier = Modifier,
) {
    Column(
        modifier = modifier,
    ) {
        // ── Header ──────────────
        CompositionLocalProvider(LocalContentAlpha provides 0.54f) {
            // The 0.54 alpha from the provider above applies only to this Text; the divider and
            // the list below keep the inherited alpha.
            Text(
                text = stringResource(2131953325),
                modifier = Modifier.padding(16.dp),
            )
        }
        Divider()

        // ── option list ───────────────────────────────
        LazyColumn(
            modifier = Modifier.fillMaxWidth().selectableGroup(),
            contentPadding = PaddingValues(bottom = 16.dp),
        ) {
            // Rows follow the declaration order of PercentOption.entries, and only the entry equal
            // to selected is shown as selected.
            items(PercentOption.entries) { option ->
                val isSelected = option == selected
                SelectableRow(
                    selected = isSelected,
                    onSelect = { onSelected(option) },
                    title = stringResource(option.nameResId),
                )
                // The "any percent" option is followed by a separator and an explanatory hint.
                if (option == PercentOption.ANY_PERCENT) {
                    // Unlike SelectorList, the other rows here get no InsetDivider, so the only
                    // separator inside the list is the one after ANY_PERCENT.
                    SectionDivider()
                    SelectorHint()
                }
            }
        }
    }
}
