/*
 * Carries a result flag with a nullable item hash and PC URL.
 */
package app.itemdetail

data class ItemUrl(
    val result: Boolean,
    val itemHash: String?,
    val pcUrl: String?
)
