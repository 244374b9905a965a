package app.brands

import app.itemdetail.ItemDetail
import app.itemdetail.ItemId
import app.itemdetail.ItemUrl
import app.itemdetail.R2P2Recommends
import app.itemdetail.StockDisplayUnits

/**
 * Each call wraps its result in Result. Note that fetchItemDetail takes userId as a
 * String while the other calls take a Long.
 */
interface DataRepository {
    suspend fun fetchRecommends(listType: Int, userId: Long): Result<R2P2Recommends>

    suspend fun fetchItemBySku(stockKeepingUnitId: Long): Result<ItemDetail>

    suspend fun fetchItemDetail(state: Boolean, itemId: ItemId?, token: String, userId: String): Result<ItemDetail>

    suspend fun fetchItemUrl(itemId: Long): Result<ItemUrl>

    suspend fun fetchStockDisplayUnits(userId: Long): Result<StockDisplayUnits>
}
