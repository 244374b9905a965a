/*
 * Holds an impression tracking URL and a click tracking URL, and both may be left out.
 */
package app.itemdetail

data class PrInfo(
    val runaImpressionUrl: String = "",
    val runaClickUrl: String = ""
)
