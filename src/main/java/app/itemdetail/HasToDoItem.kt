/*
 * Holds two independent flags, one for sell and one for purchase.
 */
package app.itemdetail

data class HasToDoItem(
    val sell: Boolean,
    val purchase: Boolean
)
