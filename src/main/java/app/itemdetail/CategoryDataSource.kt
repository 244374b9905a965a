package app.itemdetail

interface CategoryDataSource {
    /** The category with this id. */
    suspend fun fetchCategory(categoryId: Int): Result<Category>
    suspend fun fetchParentCategory(categoryId: Int): Result<Category>
    /** Up to three leaf categories (with their parents' names) suggested for an item's title. */
    suspend fun fetchCategorySuggestions(query: String): Result<List<CategoryWithParents>>
    /**
     * The size group with this id; success may still carry null when none matches.
     */
    suspend fun fetchGrandParentCategory(categoryId: Int): Result<SizeGroup?>
    suspend fun fetchSizeGroup(categoryId: Int): Result<Category?>
    /**
     * The size group of the category with this id.
     */
    suspend fun fetchBrandById(categoryId: Int): Result<SizeGroup?>
    suspend fun searchBrands(query: String): Result<List<Category>>
    suspend fun getAllSizeGroups(): Result<List<SizeGroup>>
    /**
     * Either bound may be null, so the range may be open on that end.
     */
    suspend fun fetchCategoryRange(start: Int?, end: Int?): Result<List<Category>>
    suspend fun fetchCategoryByName(name: String): Result<Category?>
    suspend fun fetchCategoryById(categoryId: Int): Result<List<Category>?>
    suspend fun saveCategory(category: Category): Result<Unit>
    /**
     * Not suspending, so it can be called from any context.
     */
    fun clearCache()
    /**
     * Starts loading categories and size groups in the background, so later lookups are served
     * from the shared load.
     */
    fun prefetch()
    /**
     * The size groups of the category with this id and of the categories below it.
     */
    suspend fun getSizeGroups(categoryId: Int): Result<List<SizeGroup>>
    /**
     * The size group with this id, SizeGroup.EMPTY when none matches.
     */
    suspend fun getSizeGroup(sizeGroupId: Int): Result<SizeGroup>
    /**
     * The name of the size with this id in the size group with this id ("" when the group has no
     * such size); a missing id fails.
     */
    suspend fun getSizeName(sizeGroupId: Int?, sizeId: Int?): Result<String>
    /** The categories whose ids are in the category's child ids, in the master's order. */
    suspend fun fetchChildren(category: Category): Result<List<Category>>
    /** The top categories (no parent and no grandparent). */
    suspend fun fetchRootCategories(): Result<List<Category>>
}
