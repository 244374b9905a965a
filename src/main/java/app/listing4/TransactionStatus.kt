/*
 * Models the seven steps of a transaction, from LISTING through REVIEWED, with intValue equal to
 * each entry's position. Integers convert back through a lazily built table. Status names and
 * descriptions come from string arrays indexed by intValue, so those arrays need at least seven
 * items. The boolean properties compare intValue against thresholds and so depend on this order.
 */
package app.listing4

import jp.co.ixralia.fril.R
import android.content.Context
import android.util.SparseArray
import java.io.Serializable
import java.util.EnumSet

enum class TransactionStatus(val intValue: Int) : Serializable {
    LISTING(0),
    ORDERED(1),
    ADMITTED(2),
    PAYED(3),
    SHIPPED(4),
    RECEIVED(5),
    REVIEWED(6)
    ;

    companion object {

        @Volatile
        private var intToEnum: SparseArray<TransactionStatus>? = null

        private val ACTION_REQUIRED_FOR_SELLER =
            EnumSet.of(ORDERED, PAYED, RECEIVED)

        private val ACTION_REQUIRED_FOR_PURCHASER =
            EnumSet.of(ADMITTED, SHIPPED)

        // The lookup table is built lazily on first use.
        @JvmStatic
        fun fromIntValue(intValue: Int): TransactionStatus? {
            // Concurrent first calls may each build a table, but the tables are identical, so
            // whichever write lands last gives the same lookups.
            if (intToEnum == null) {
                val result = SparseArray<TransactionStatus>()
                TransactionStatus.values().forEach { status ->
                    result.append(status.intValue, status)
                }
                intToEnum = result
            }
            // Returns null for a number with no status, such as 7 or -1.
            return intToEnum?.get(intValue)
        }
    }

    fun getStatusName(context: Context): String {
        return context.resources.getStringArray(R.array.status_names)[intValue]
    }

    fun getStatusDescription(context: Context): String {
        return context.resources.getStringArray(R.array.status_descriptions)[intValue]
    }

    val isInProgress: Boolean
        get() = intValue != 0 && intValue != 6

    /**
     * A buyer sees the first description for LISTING and ORDERED and the REVIEWED description at
     * 6. A seller sees only the REVIEWED name. Every other case yields the invalid-status string.
     */
    fun getLabelFor(context: Context, isBuyer: Boolean): String {
        if (isBuyer) {
            return when {
                intValue <= 1 -> context.resources.getStringArray(R.array.status_descriptions)[0]
                intValue == 6 -> context.resources.getStringArray(R.array.status_descriptions)[intValue]
                else -> context.resources.getString(R.string.transaction_status_invalid)
            }
        } else {
            return when (intValue) {
                6 -> context.resources.getStringArray(R.array.status_names)[intValue]
                else -> context.resources.getString(R.string.transaction_status_invalid)
            }
        }
    }

    /**
     * The threshold is 3 (PAYED), so an ADMITTED transaction that is not yet paid gives false.
     */
    val isPaidOrLater get() = intValue >= 3

    val isAdmittedOrLater get() = intValue >= 2

    val isOrdered get() = intValue >= 1
}
