/*
 * Holds a category with its parent's and grandparent's names, each nullable.
 */
package app.itemdetail

data class CategoryWithParents(
    val category: Category,
    val parentName: String?,
    val grandParentName: String?
)
