/*
 * Holds a discount amount and rate alongside the maker-suggested price.
 */
package app.itemdetail

data class Discount(
    val discountAmount: Int,
    val discountRate: Int,
    val makerSuggestedPrice: Int
)
