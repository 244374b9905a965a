/*
 * A category record, compared by value across id, name, imageUrl and hasColors.
 */
package app.search.ui

data class ItemCategory(
    val id: Int,
    val name: String,
    val imageUrl: String,
    val hasColors: Boolean,
)
