package app.sell2

import app.items2.ItemRepository
import app.itemdetail.ItemId
import app.itemdetail.Items
import app.itemdetail.Items.Paging
import logging.Logger
import sell.SellItemDataset
import sell.SellItemPagingInfo
import sell.ServerPagingParams

class SellItemUseCase(
    private val sellItemRepository: ItemRepository,
) {
    /**
     * A null paging maps to hasNext false and lastId 0, so a response without paging ends
     * pagination instead of failing.
     */
    private fun mapItem(paging: Paging?) = ServerPagingParams(
        hasNext = paging?.hasNext ?: false,
        pagingInfo = SellItemPagingInfo(
            lastId = ItemId(value = paging?.lastId ?: 0),
            lastUpdateAt = paging?.lastUpdatedAt,
        ),
    )

    suspend fun fetchSellItem(
        query: String,
        pagingInfo: SellItemPagingInfo,
        page: Int
    ): Result<Pair<ServerPagingParams<SellItemPagingInfo>, List<Items>>> {
        // mapCatching turns an exception thrown while mapping into a failed Result, so it reaches
        // the logging below.
        return sellItemRepository.fetchDetailItems(
            query = query,
            lastId = pagingInfo.lastId,
            lastUpdatedAt = pagingInfo.lastUpdateAt,
            page = page
        ).mapCatching { (_, paging, content) ->
            mapItem(paging) to content
        }.onFailure {
            Logger.log(it)
        }
    }

    suspend fun fetchSellItemWithCount(
        query: String,
        pagingInfo: SellItemPagingInfo,
        page: Int
    ): Result<SellItemDataset> {
        // Here map is used, so an exception thrown while building the dataset propagates instead
        // of becoming a failure.
        return sellItemRepository.fetchItems(
            query = query,
            lastId = pagingInfo.lastId,
            lastUpdatedAt = pagingInfo.lastUpdateAt,
            page = page
        ).map { (todoCount, paging, content) ->
            SellItemDataset(
                todoCount = todoCount,
                paging = mapItem(paging),
                content = content
            )
        }.onFailure {
            Logger.log(it)
        }
    }
}
