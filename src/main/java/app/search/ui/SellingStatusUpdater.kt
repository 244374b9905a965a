/*
 * Sets the transaction type to SELLING when sellingOnly is true and clears it to null otherwise,
 * copying every other condition field unchanged.
 */
package app.search.ui

import app.listing4.TransactionType
import app.search.SearchCondition

class SellingStatusUpdater(val sellingOnly: Boolean) : Function1<SearchCondition, SearchCondition> {
    override fun invoke(condition: SearchCondition): SearchCondition {
        val transactionType = if (sellingOnly) TransactionType.SELLING else null
        return condition.copy(transactionType = transactionType)
    }
}
