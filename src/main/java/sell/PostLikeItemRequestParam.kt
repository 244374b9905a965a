/*
 * Bundles a liked flag and like count with its SearchItemInfo.
 */
package sell

import app.itemdetail.SearchItemInfo

data class PostLikeItemRequestParam(
    val isLiked: Boolean,
    val likeCount: Int,
    val trackableItem: SearchItemInfo
)
