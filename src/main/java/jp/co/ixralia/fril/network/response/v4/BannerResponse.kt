/*
 * Gson model for a JSON object whose "banner" key holds a single banner.
 */
package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName as b_2

data class BannerResponse(
    @b_2("banner")
    val banner: Banner
) {
    /**
     * Every parameter has a default, so Kotlin also generates a no-argument constructor; Gson then
     * keeps these defaults for keys missing from the JSON.
     */
    data class Banner(
        @b_2("id")
        val id: Int = 0,
        @b_2("image_url")
        val imageUrl: String? = null,
        @b_2("url")
        val url: String? = null,
        @b_2("open_with_external_browser")
        val openWithExternalBrowser: Boolean = false
    )
}
