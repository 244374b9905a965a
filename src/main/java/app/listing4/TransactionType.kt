package app.listing4

import jp.co.ixralia.fril.R
import java.io.Serializable

/**
 * Sale status a search is narrowed to: value is the "transaction" query parameter, id the number
 * stored with saved conditions.
 */
enum class TransactionType(val id: Int, val value: String, val nameResId: Int) : Serializable {
    SELLING(1, "selling", R.string.sell_status_not_sold_out),
    SOLD_OUT(2, "sold_out", R.string.sell_status_sold_out);

    val enumToInt: Int
        get() = id

    companion object {
        fun fromId(id: Int): TransactionType? = entries.firstOrNull { it.id == id }

        /** Unknown values give null. */
        fun fromString(value: String): TransactionType? = entries.firstOrNull { it.value == value }
    }
}
