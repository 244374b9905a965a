package app.itemdetail

import jp.co.ixralia.fril.model.item.Brands.Brand

interface CategoryDataSource {
    suspend fun fetchAllCategories(): Result<List<Category>>
    /**
     * Success may still carry null when no category matches the id.
     */
    suspend fun fetchCategoryById(categoryId: Int): Result<Category?>
    suspend fun fetchCategoryByName(name: String): Result<List<Category>>
    /**
     * Either bound may be null, so the range may be open on that end.
     */
    suspend fun fetchCategoryRange(startId: Int?, endId: Int?): Result<List<Category>>
    suspend fun fetchGrandParentCategory(categoryId: Int): Result<Category?>
    suspend fun fetchParentCategory(categoryId: Int): Result<Category?>
    suspend fun fetchChildCategories(categoryId: Int): Result<List<Category>>
    suspend fun fetchSizeGroup(categoryId: Int): Result<List<Category>>
    suspend fun fetchBrandById(brandId: Int): Result<Brand?>
    suspend fun searchBrands(query: String): Result<List<Brand>>
    suspend fun saveCategory(category: Category): Result<Unit>
    /**
     * Not suspending, so it can be called from any context.
     */
    fun clearCache()
}
