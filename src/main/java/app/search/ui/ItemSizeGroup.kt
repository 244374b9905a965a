/*
 * Holds a group id, an optional name and a mutable list of sizes.
 */
package app.search.ui

data class ItemSizeGroup(
    val id: Int,
    val name: String?,
    val sizes: ArrayList<ItemSize>
)
