/*
 * Maps network responses into listing models: a banner response becomes an admin banner, and a
 * timeline response becomes a Timeline whose items, optional banner and paging are converted field
 * by field.
 */
package app.home

import app.listing.Banner
import app.listing.Timeline
import jp.co.ixralia.fril.network.response.v3.TimelineResponse
import jp.co.ixralia.fril.network.response.v4.BannerResponse

internal fun BannerResponse.Banner.toBanner() = Banner.AdminBanner(id, imageUrl, url, openWithExternalBrowser)

/**
 * A missing banner stays null, and missing paging or hasNext becomes hasNext=false.
 */
internal fun TimelineResponse.toTimeline(): Timeline = Timeline(
    type,
    subType,
    name,
    subName,
    url,
    items.map {
        // Null rtg, telsaNoTitle and telsaNoBreakdown become empty strings, and the other fields
        // pass through unchanged.
        Timeline.Item(
            it.timelineId,
            it.itemId,
            it.imageUrl,
            it.name,
            it.price,
            it.transactionStatus,
            it.isSoldOut,
            it.userId,
            it.brandId,
            it.brandName,
            it.informalBrandId,
            it.informalBrandName,
            it.profileImageUrl,
            it.isLiked,
            it.likeCount,
            it.commentCount,
            it.redeemText,
            it.rtg ?: "",
            it.telsaNoTitle ?: "",
            it.telsaNoBreakdown ?: "",
            it.suggestedPrice
        )
    },
    banner?.toBanner(),
    Timeline.Paging(paging?.hasNext ?: false),
    sid,
    placement
)
