package app.itemdetail

interface CategoryDataSource {
    suspend fun fetchAllCategories(): Outcome<List<Category>>
    /**
     * Success may still carry null when no category matches the id.
     */
    suspend fun fetchCategoryById(categoryId: Int): Outcome<Category?>
    suspend fun fetchCategoryByName(name: String): Outcome<List<Category>>
    /**
     * Either bound may be null, so the range may be open on that end.
     */
    suspend fun fetchCategoryRange(startId: Int?, endId: Int?): Outcome<List<Category>>
    suspend fun fetchGrandParentCategory(categoryId: Int): Outcome<Category?>
    suspend fun fetchParentCategory(categoryId: Int): Outcome<Category?>
    suspend fun fetchChildCategories(categoryId: Int): Outcome<List<Category>>
    suspend fun fetchSizeGroup(categoryId: Int): Outcome<List<Category>>
    suspend fun fetchBrandById(brandId: Int): Outcome<Brand?>
    suspend fun searchBrands(query: String): Outcome<List<Brand>>
    suspend fun saveCategory(category: Category): Outcome<Unit>
    /**
     * Not suspending, so it can be called from any context.
     */
    fun clearCache()
}
