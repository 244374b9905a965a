/*
 * Holds a list of banners, each with optional id, image and link, empty by default.
 */
package wallet

/**
 * 残高のバナー一覧。
 */
data class BalanceBanners(
    val banners: List<BalanceBanner> = emptyList(),
) {
    data class BalanceBanner(
        val id: Int? = null,
        val imageUrl: String? = null,
        val url: String? = null,
        val openWithExternalBrowser: Boolean = false,
    )
}
