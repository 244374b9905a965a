/*
 * Holds a size's id and its display name.
 */
package app.search.ui

data class ItemSize(
    val id: Int,
    val name: String
)
