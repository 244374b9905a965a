package app.brands

import app.itemdetail.ItemId

/**
 * Each call wraps its result in BrandsRepositoryStatus. Note that updateSettings takes userId as a
 * String while the other calls take a Long.
 */
interface DataRepository {
    suspend fun syncItems(listType: Int, userId: Long): BrandsRepositoryStatus<List<BrandResponseItem>>

    suspend fun fetchStatus(userId: Long): BrandsRepositoryStatus<Int>

    suspend fun updateSettings(state: Boolean, itemId: ItemId, token: String, userId: String): BrandsRepositoryStatus<String>

    suspend fun deleteItem(userId: Long): BrandsRepositoryStatus<Int>

    suspend fun loadCount(userId: Long): BrandsRepositoryStatus<Int>
}
