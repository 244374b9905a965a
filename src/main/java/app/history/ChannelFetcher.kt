/*
 * Requests one channel page from the API service and maps it into a Channel with title, image URL,
 * items, hit count and next max id, wrapping both steps in a Result but rethrowing cancellation.
 */
package app.history

import app.itemdetail.SearchResultItem
import app.network.ApiService
import app.search.Channel
import jp.co.ixralia.fril.network.response.v4.ChannelResult
import java.util.concurrent.CancellationException

/**
 * Fetches a channel page and maps it to a [Channel].
 */
internal class ChannelFetcher(private val frilService: ApiService) {

  suspend fun fetchChannel(channelId: Int, nextMaxId: Int?): Result<Channel> {
    return kotlin.runCatching {
      frilService.getChannel(channelId, nextMaxId)
    }.mapCatching { it.toPage() }
        .onFailure { if (it is CancellationException) throw it }
  }
}

private fun ChannelResult.toPage(): Channel {
  val title = channel.title
  // Only the first image URL is kept; an empty image list makes first() throw, which mapCatching
  // returns as a failure. Missing brands give id 0 and a null name.
  val items = channel.items.map { item ->
    SearchResultItem(
        itemId = item.id,
        imageUrl = item.images?.first()?.url,
        name = item.name,
        price = item.price,
        isSoldOut = item.isSoldOut,
        brandId = item.brand?.id ?: 0,
        brandName = item.brand?.name,
        informalBrandId = item.informalBrand?.id ?: 0,
        informalBrandName = item.informalBrand?.name,
        isLiked = item.isLiked
    )
  }
  val imageUrl = channel.imageUrl
  return Channel(
      channel = Channel.ChannelDetail(
          title = title,
          imageUrl = imageUrl,
          items = items
      ),
      hitCount = hitCount,
      nextMaxId = nextMaxId
  )
}
