/*
 * Immutable search filters with defaults for every field; toString yields the keyword, or an empty
 * string when none.
 */
package app.listing4

data class SearchCriteria(
    val bits: Int = 0,
    val keyword: String? = null,
    val brand: String? = null,
    val model: String? = null,
    val sale: Boolean = false,
    val freeShipping: Boolean = false,
    val sold: Boolean = false,
    val inStock: Boolean = false
) {

    override fun toString(): String {
        return keyword ?: ""
    }
}
