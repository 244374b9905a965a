/*
 * Holds a brand's numeric id and display name, compared by value.
 */
package profile

internal data class BrandItem(
    val id: Int,
    val name: String
)
