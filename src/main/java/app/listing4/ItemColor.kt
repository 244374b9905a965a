/*
 * Twelve item colors, each with a numeric id from 1 to 12 and a name string resource, plus a
 * cached lookup from id back to constant.
 */
package app.listing4

import jp.co.ixralia.fril.R
import android.util.SparseArray
import java.io.Serializable

/**
 * 商品色
 */
enum class ItemColor(private val id: Int, private val nameResId: Int) : Serializable {
    WHITE(1, R.string.color_white),
    BLACK(2, R.string.color_black),
    GREY(3, R.string.color_grey),
    PURPLE(4, R.string.color_purple),
    BROWN(5, R.string.color_brown),
    BEIGE(6, R.string.color_beige),
    RED(7, R.string.color_red),
    PINK(8, R.string.color_pink),
    ORANGE(9, R.string.color_orange),
    YELLOW(10, R.string.color_yellow),
    GREEN(11, R.string.color_green),
    BLUE(12, R.string.color_blue);

    fun getId(): Int {
        return id
    }

    fun getNameResId(): Int {
        return nameResId
    }

    companion object {
        @Volatile
        private var intToEnum: SparseArray<ItemColor>? = null

        fun fromId(value: Int): ItemColor {
            // On first call builds the SparseArray in declaration order and publishes it through
            // the volatile field; a concurrent first call may build its own copy with the same
            // entries.
            val intToEnum = intToEnum ?: SparseArray<ItemColor>().also { intToEnum ->
                entries.forEach { intToEnum.append(it.getId(), it) }
                check(intToEnum.size() == entries.size) { "duplicate values in ItemColor enum" }
                this.intToEnum = intToEnum
            }
            // Unlike the null-returning lookups of Carriage, DeliveryDate and ItemStatus, an
            // unknown id throws IllegalArgumentException: fromId(12) gives BLUE, fromId(13)
            // throws.
            return requireNotNull(intToEnum[value]) { "invalid value: $value" }
        }
    }
}
