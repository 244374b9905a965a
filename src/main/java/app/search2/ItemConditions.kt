/*
 * Offers two status pickers: a Dialog that takes a plain list and a callback, and a titled sheet
 * that reads and writes an ItemConditionState.
 */
package app.search2

import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.window.Dialog
import app.listing4.ItemStatus
import jp.co.ixralia.fril.R

@Composable
fun ItemConditionDialog(
    onDismissRequest: () -> Unit,
    onItemConditionsSelected: (List<ItemStatus>) -> Unit,
    selectedItemConditions: List<ItemStatus>,
    modifier: Modifier = Modifier
) {
    Dialog(onDismissRequest = onDismissRequest) {
        // onDismissRequest goes to both the Dialog and the content, so either can close it.
        SizeListContent(modifier, selectedItemConditions, onDismissRequest, onItemConditionsSelected)
    }
}

@Composable
fun ItemConditionSheet(
    onConfirm: () -> Unit,
    onDismissRequest: () -> Unit,
    modifier: Modifier = Modifier,
    state: ItemConditionState
) {
    TitledList(
        title = stringResource(R.string.condition_label),
        modifier = modifier,
        content = { SelectionDialogBody2(state, onDismissRequest) },
        listContent = SelectionDialogBuilder(state, onConfirm)
    )
}
