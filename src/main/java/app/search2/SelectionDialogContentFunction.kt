/*
 * Fills a lazy list with one clickable text row per TransactionType constant, in declaration order
 * and labelled with the constant's name. Tapping a row passes that constant to onClick.
 */
package app.search2

import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyListScope
import androidx.compose.foundation.lazy.items
import androidx.compose.material.Text
import androidx.compose.ui.Modifier
import app.listing4.TransactionType

class SelectionDialogContentFunction(private val onClick: (TransactionType) -> Unit) : Function1<LazyListScope, Unit> {
  override fun invoke(scope: LazyListScope) {
    val entries = TransactionType.entries
    scope.items(entries) { transactionType ->
      Text(
        text = transactionType.name,
        modifier = Modifier.clickable { onClick(transactionType) },
      )
    }
  }
}
