/*
 * Calls the close callback, then passes the picked TransactionType to the click callback, in that
 * order.
 */
package app.search2

import app.listing4.TransactionType

class BrandClickEvent(private val closeSelectConditionsDialog: () -> Unit, private val onConditionClick: (TransactionType) -> Unit) : Function1<TransactionType, Unit> {
  override fun invoke(it: TransactionType) {
    closeSelectConditionsDialog()
    onConditionClick(it)
  }
}
