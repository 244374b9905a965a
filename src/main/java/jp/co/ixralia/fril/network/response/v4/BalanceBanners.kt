/*
 * Gson model for a list of balance banners, each with optional id, image, link and browser flag.
 */
package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName as JsonField

/**
 * Every parameter has a default, so Gson uses the no-arg constructor and a missing key keeps these
 * defaults.
 */
data class BalanceBanners(
        @JsonField("banners")
        val banners: List<BalanceBanner> = emptyList()
) {
    data class BalanceBanner(
            @JsonField("id")
            val id: Int? = null,
            @JsonField("image_url")
            val imageUrl: String? = null,
            @JsonField("url")
            val url: String? = null,
            @JsonField("open_with_external_browser")
            val openWithExternalBrowser: Boolean = false
    )

}
