/*
 * Wraps a suggested price that may be absent; EMPTY is the shared instance with no price.
 */
package app.itemdetail

data class PriceSuggestion(
    val price: Int?
) {
    companion object {
        val EMPTY = PriceSuggestion(null)
    }
}
