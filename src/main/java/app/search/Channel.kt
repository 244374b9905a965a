/*
 * Pairs one channel's title, items and optional image with a hit count and the next max id.
 */
package app.search

import app.itemdetail.SearchResultItem
import java.io.Serializable

data class Channel(
    val channel: ChannelDetail,
    val hitCount: Int,
    val nextMaxId: Int
) {
    data class ChannelDetail(
        val title: String,
        val items: List<SearchResultItem>,
        val imageUrl: String?
    ) : Serializable
}
