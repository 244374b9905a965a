/*
 * Holds a pickup brand's id, name, kanaName and url. Unlike OutletPage.PickupBrand, it has no
 * image URL.
 */
package app.outlet3

data class PickupBrand(
    val id: Int,
    val name: String,
    val kanaName: String,
    val url: String
)
