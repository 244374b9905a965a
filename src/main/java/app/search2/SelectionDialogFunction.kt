/*
 * A composable that shows TransactionTypeTitle with a null first argument. Its callback calls the
 * close callback first, then forwards the chosen type.
 */
package app.search2

import androidx.compose.runtime.Composable
import app.listing4.TransactionType

class SelectionDialogFunction(private val closeSelectConditionsDialog: () -> Unit, private val onTransactionTypeClick: (TransactionType) -> Unit) {
  @Composable
  operator fun invoke() {
    TransactionTypeTitle(null) {
      closeSelectConditionsDialog()
      onTransactionTypeClick(it)
    }
  }
}
