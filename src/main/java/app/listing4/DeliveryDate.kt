/*
 * Four delivery-time ranges with numeric ids 1 to 4, plus a reverse lookup from id to constant
 * through a lazily built, cached SparseArray.
 */
package app.listing4

import android.util.SparseArray
import java.io.Serializable

enum class DeliveryDate(private val id: Int) : Serializable {
    ONE_TWO_DAYS(1),
    TWO_THREE_DAYS(2),
    FOUR_SEVEN_DAYS(3),
    MORE_THAN_A_WEEK(4);

    fun getId(): Int {
        return id
    }

    companion object {

        @Volatile
        private var intToEnum: SparseArray<DeliveryDate>? = null

        /**
         * Builds the table on first use, then returns the match or null: fromId(3) gives
         * FOUR_SEVEN_DAYS, fromId(5) gives null.
         */
        fun fromId(value: Int): DeliveryDate? {
            var intToEnum = this.intToEnum
            if (intToEnum == null) {
                intToEnum = SparseArray()
                for (deliveryDate in entries) {
                    intToEnum.append(deliveryDate.getId(), deliveryDate)
                }
                // Fails if two constants share an id, since the second append would replace the
                // first and leave the table smaller than entries.
                check(intToEnum.size() == entries.size) { "duplicate values in DeliveryDate enum" }
                this.intToEnum = intToEnum
            }
            return intToEnum[value]
        }
    }
}
