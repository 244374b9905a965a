/*
 * Lists the transaction kinds, each tied to a string resource for its label.
 */
package app.items3

import jp.co.ixralia.fril.R
import android.content.Context
import java.io.Serializable

enum class TransactionType(private val labelResId: Int) : Serializable {
    All(R.string.transaction_type_all),
    Sell(R.string.transaction_type_sell),
    Purchase(R.string.transaction_type_purchase);

    /**
     * Resolved on each call through the given Context, so the label follows that context's
     * resources.
     */
    fun getLabel(context: Context): String = context.getString(this.labelResId)
}
