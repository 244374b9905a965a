/*
 * Six item conditions, each with a numeric id and a name string resource, plus a cached lookup
 * from id back to constant.
 */
package app.listing4

import jp.co.ixralia.fril.R
import android.util.SparseArray
import java.io.Serializable

/**
 * 商品状態
 */
enum class ItemStatus(private val id: Int, private val nameResId: Int) : Serializable {
    /** 最良 */
    BEST(5, R.string.condition_best),
    /** 良い */
    BETTER(4, R.string.condition_better),
    /** 普通 */
    NORMAL(6, R.string.condition_normal),
    /** 悪い */
    BAD(3, R.string.condition_bad),
    /** 劣悪 */
    WORSE(2, R.string.condition_worse),
    /** 最悪 */
    WORST(1, R.string.condition_worst);

    fun getId(): Int {
        return id
    }

    fun getNameResId(): Int {
        return nameResId
    }

    companion object {
        @Volatile
        private var intToEnum: SparseArray<ItemStatus?>? = null

        /**
         * Ids do not follow declaration order (BEST is 5, NORMAL 6, WORST 1), but SparseArray
         * keeps keys sorted whatever the insertion order, so lookups go by id: fromId(6) gives
         * NORMAL, fromId(7) gives null.
         */
        fun fromId(value: Int): ItemStatus? {
            var intToEnum = this.intToEnum
            if (intToEnum == null) {
                intToEnum = SparseArray()
                for (itemStatus in entries) {
                    intToEnum.append(itemStatus.getId(), itemStatus)
                }
                check(intToEnum.size() == entries.size) { "duplicate values in ItemStatus enum" }
                this.intToEnum = intToEnum
            }
            return intToEnum[value]
        }
    }

}
