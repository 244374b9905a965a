/*
 * Inline Long item id, serializable both ways; toString prints the bare number.
 */
package app.itemdetail

import java.io.Serializable

@JvmInline
@kotlinx.serialization.Serializable
value class ItemId(val value: Long) : Serializable {
    fun isPositive() = value > 0L

    override fun toString() = value.toString()
}
