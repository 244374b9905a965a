/*
 * Two carriage choices, each with a numeric id, and a reverse lookup from id to constant backed by
 * a lazily built SparseArray.
 */
package app.listing4

import android.util.SparseArray
import java.io.Serializable

enum class Carriage(private val id: Int) : Serializable {
    INCLUDE(1), EXCLUDE(2);

    fun getId(): Int {
        return id
    }

    companion object {
        @Volatile
        private var intToEnum: SparseArray<Carriage>? = null

        fun fromId(value: Int): Carriage? {
            // Reads the volatile field once; concurrent first calls may each build a table and the
            // last write wins, each table holding the same entries.
            var intToEnum = this.intToEnum
            if (intToEnum == null) {
                intToEnum = SparseArray()
                for (carriage in entries) {
                    intToEnum.append(carriage.getId(), carriage)
                }
                check(intToEnum.size() == entries.size) { "duplicate values in Carriage enum" }
                this.intToEnum = intToEnum
            }
            // Unknown ids yield null, for example fromId(3).
            return intToEnum[value]
        }
    }
}
