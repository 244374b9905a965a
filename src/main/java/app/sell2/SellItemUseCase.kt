/*
 * Loads pages of sell items from the item repository and turns the repository's paging data into
 * SellItemLoadParams for the next request. Both fetches log any failure and otherwise return the
 * Result unchanged.
 */
package app.sell2

import app.items2.ItemRepository
import app.itemdetail.ItemId
import app.itemdetail.Items
import app.itemdetail.Items.Paging
import logging.Logger
import sell.SellItemDataset
import sell.SellItemLoadParams
import sell.SellItemPagingInfo

class SellItemUseCase(
    private val sellItemRepository: ItemRepository,
) {
    /**
     * A null paging means there is no further page: hasNext is false, lastId is 0 and the update
     * time is null.
     */
    private fun mapItem(paging: Paging?) = SellItemLoadParams(
        hasNext = paging?.hasNext ?: false,
        info = SellItemPagingInfo(
            lastId = ItemId(value = paging?.lastId ?: 0),
            lastUpdateAt = paging?.lastUpdatedAt,
        ),
    )

    suspend fun fetchSellItem(
        query: String,
        pagingInfo: SellItemPagingInfo,
        page: Int
    ): Result<Pair<SellItemLoadParams, List<Items.Item>>> {
        return sellItemRepository.fetchDetailItems(
            sort = query,
            cursor = pagingInfo.lastId,
            filter = null,
            pLimit = page
        ).mapCatching { (_, paging, content) ->
            mapItem(paging) to content
        }.onFailure {
            Logger.log(it)
        }
    }

    suspend fun fetchSellItemWithCount(
        query: String,
        param: SellItemLoadParams,
        limit: Int
    ): Result<SellItemDataset> {
        return sellItemRepository.fetchItems(
            sort = query,
            cursor = param.info.lastId,
            filter = null,
            pLimit = limit
        ).map { (todoCount, paging, content) ->
            SellItemDataset(
                todoCount = todoCount,
                loadParams = mapItem(paging),
                items = content
            )
        }.onFailure {
            Logger.log(it)
        }
    }
}
