/*
 * Sections a review form can select, plus WebUrlLink carrying a clicked URL.
 */
package app.review

sealed interface  ReviewSection {
    data object Review: ReviewSection
    data object  Identification : ReviewSection
    data object  SellerName : ReviewSection
    data class WebUrlLink(val url: String) : ReviewSection
}
