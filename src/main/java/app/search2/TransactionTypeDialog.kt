package app.search2

import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.runtime.Composable
import androidx.compose.ui.Modifier
import androidx.compose.ui.window.Dialog
import app.listing4.TransactionType
import app.ui.AlertDialogSurface
import jp.co.ixralia.fril.ui.components.sizeFractionWidth95

/** The detail search's sales-status picker; a pick closes it and reports the type. */
@Composable
fun TransactionTypeDialog(onDismissRequest: () -> Unit, onTransactionTypeSelected: (TransactionType) -> Unit) {
    Dialog(onDismissRequest = onDismissRequest) {
        SelectionDialogFunction(onDismissRequest, onTransactionTypeSelected)()
    }
}

/** The list of every transaction type; [selected] is the current one, null for none. */
@Composable
fun TransactionTypeTitle(selected: TransactionType?, onClick: (TransactionType) -> Unit) {
    AlertDialogSurface(Modifier.sizeFractionWidth95()) {
        LazyColumn(content = SelectionDialogContentFunction(onClick))
    }
}
