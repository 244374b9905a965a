/*
 * Carries two JSON banner lists, big_banners and small_banners, both parsed into
 * BannerResponse.Banner items.
 */
package jp.co.ixralia.fril.network.response.v4

import com.google.gson.annotations.SerializedName as JsonField

class TimelineHomeResponse(
    @JsonField("big_banners")
    val bigBanners: List<BannerResponse.Banner>,
    @JsonField("small_banners")
    val smallBanners: List<BannerResponse.Banner>
)
