/*
 * Search response with the hit count, the result items, an optional image banner and ad banner,
 * optional filter data and related keywords, settings for the category vertical layout, and
 * paging.
 */
package app.itemdetail

data class SearchResult(
    val hitCount: Int,
    val banner: ImageBanner?,
    val items: List<SearchResultItem>,
    val enhancedFilter: EnhancedFilter?,
    val googleAdBanner: GoogleAdBanner?,
    val gspVar: String?,
    val gspReqId: String?,
    val relatedKeywords: List<String>?,
    val categoryVerticalItemsRatio: Int,
    val isCategoryVerticalLayout: Boolean,
    val paging: SearchPaging
) {
    /**
     * Sealed, so its only implementations are banner types declared in this package and module,
     * such as the image and Google ad banners below.
     */
    sealed interface SearchBanner
    data class ImageBanner(val id: Int, val imageUrl: String, val url: String, val openWithExternalBrowser: Boolean) : SearchBanner
    data class GoogleAdBanner(
        val bannerId: String? = null,
        val fullBannerId: String? = null
    ) : SearchBanner
    data class EnhancedFilter(
        val categoryIds: List<Int>,
        val brandIds: List<Int>,
        val redeemCount: Int,
        val displayOrder: List<Int>
    )

    /**
     * With its defaults, paging describes no further page, with nextPage at 0.
     */
    data class SearchPaging(
        val hasNext: Boolean = false,
        val nextPage: Int = 0
    )
}
