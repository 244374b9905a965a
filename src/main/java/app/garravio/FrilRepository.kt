/*
 * Serves category and size-group lookups from a single initial-data API call, keeping each load as
 * a Deferred so that concurrent and later callers share one result. fetchCategories joins the
 * results of loadCategories and loadSizes. loadCategories also reads from loadSizes, so both lists
 * come from the getInitialData response held in sizesSource. A stored result is reused until
 * refreshCache clears the three Deferred fields, and this includes a failed result. Most lookups
 * load the full category list and filter it in memory by id, name or range.
 */
package app.garravio

import app.itemdetail.Category
import app.itemdetail.CategoryDataSource
import app.itemdetail.CategoryWithParents
import app.itemdetail.Size
import app.itemdetail.SizeGroup
import app.itemdetail.SizeType
import app.network.ApiService
import java.util.concurrent.CancellationException
import jp.co.ixralia.fril.network.response.v3.InitialData
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Deferred
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class FrilRepository(
    internal val frilService: ApiService,
    applicationScope: CoroutineScope
) : CategoryDataSource {
    
    /**
     * Holds the joined categories and size groups. It stays null until the first fetchCategories
     * call, and a failure stored here is returned to every caller until refreshCache runs.
     */
    private var fallbackCategories: Deferred<Result<Pair<List<Category>, List<SizeGroup>>>>? = null
    private var categoriesSource: Deferred<Result<List<Category>>>? = null
    /**
     * Holds the one getInitialData load that both the category list and the size groups are read
     * from.
     */
    private var sizesSource: Deferred<Result<InitialData>>? = null
    /**
     * The cache's scope runs every load and background job in this class.
     */
    private val categoryCache: CategoryCache = CategoryCache(::getAllCategories, applicationScope)


    override suspend fun fetchCategory(categoryId: Int): Result<Category> =
        withContext(Dispatchers.IO) {
            // When no id matches, first throws NoSuchElementException, and mapCatching turns that
            // into a failed Result.
            getAllCategories().mapCatching { categories -> categories.first { it.id == categoryId } }
        }

    /**
     * runCatching also catches CancellationException, so onFailure rethrows it to keep coroutine
     * cancellation working.
     */
    override suspend fun fetchParentCategory(categoryId: Int): Result<Category> =
        runCatching {
            val category = fetchCategory(categoryId).getOrThrow()
            // An id of 0 means there is none. With grandParentId 0 and parentId 5, category 5 is
            // fetched. If both are 0, the category itself is returned.
            val grandParentId = category.grandParentId.takeIf { it != 0 } ?: category.parentId
            if (grandParentId != 0) {
                fetchCategory(grandParentId).getOrThrow()
            } else {
                category
            }
        }.onFailure { if (it is CancellationException) throw it }

    override suspend fun fetchGrandParentCategory(categoryId: Int): Result<SizeGroup?> =
        withContext(Dispatchers.IO) {
            // Compares the given id with size group ids, not category ids, and gives null when
            // nothing matches.
            fetchCategories().map { (_, sizeGroups) -> sizeGroups.firstOrNull { it.id == categoryId } }
        }

    override suspend fun fetchSizeGroup(categoryId: Int): Result<Category?> =
        withContext(Dispatchers.IO) {
            // Unlike fetchCategory, this gives a successful null when no id matches.
            getAllCategories().map { categories -> categories.firstOrNull { it.id == categoryId } }
        }

    override suspend fun saveCategory(category: Category): Result<Unit> =
        withContext(Dispatchers.IO) {
            runCatching { categoryCache.save(category) }
        }

    override suspend fun fetchBrandById(categoryId: Int): Result<SizeGroup?> =
        runCatching {
            val category = fetchCategory(categoryId).getOrThrow()
            // Looks up the size group through the category's sizeGroupId. Either lookup failing
            // makes the whole result a failure.
            fetchGrandParentCategory(category.sizeGroupId).getOrThrow()
        }.onFailure { if (it is CancellationException) throw it }


    /**
     * Searches categories by name
     */
    override suspend fun searchBrands(query: String): Result<List<Category>> =
        withContext(Dispatchers.IO) {
            // The match is case-sensitive and null names count as empty, so an empty query returns
            // every category.
            getAllCategories().map { categories -> categories.filter { it.name.orEmpty().contains(query) } }
        }

    /**
     * All size groups from the shared load of categories and sizes
     */
    override suspend fun getAllSizeGroups(): Result<List<SizeGroup>> =
        fetchCategories().map { it.second }

    override suspend fun getSizeGroups(categoryId: Int): Result<List<SizeGroup>> =
        coroutineScope { FetchDistinctIdsLambda(categoryId, this@FrilRepository)(this) }

    override suspend fun getSizeGroup(sizeGroupId: Int): Result<SizeGroup> = findItemByIndexCoroutine(this, sizeGroupId)

    override suspend fun getSizeName(sizeGroupId: Int?, sizeId: Int?): Result<String> = suggestedNameCoroutine(sizeGroupId, sizeId, this)

    override suspend fun fetchChildren(category: Category): Result<List<Category>> =
        withContext(Dispatchers.IO) { FilterByIdsLambda(this@FrilRepository, category)(this) }

    override suspend fun fetchRootCategories(): Result<List<Category>> = FilterRootCategoriesLambda(this)()

    /**
     * Fetch all categories (cached)
     */
    suspend fun getAllCategories(): Result<List<Category>> =
        fetchCategories().map { it.first }

    /**
     * Fetch categories whose ids lie in the given range; a missing bound is open
     */
    override suspend fun fetchCategoryRange(start: Int?, end: Int?): Result<List<Category>> =
        withContext(Dispatchers.IO) {
            // The range is inclusive, and a missing bound becomes Int.MIN_VALUE or Int.MAX_VALUE.
            // If start is greater than end, the result is empty.
            getAllCategories().map { categories ->
                categories.filter { it.id in (start ?: Int.MIN_VALUE)..(end ?: Int.MAX_VALUE) }
            }
        }


    override fun clearCache() {
        // Returns at once. Eviction runs later in the cache scope.
        categoryCache.scope.launch {
            categoryCache.evictExpired()
        }
    }

    override suspend fun fetchCategorySuggestions(query: String): Result<List<CategoryWithParents>> =
        CategorySuggestionsFetch(query, this).fetch()

    override fun prefetch() {
        // Starts the shared load early and discards the result, so a later fetchCategories awaits
        // the same Deferred.
        categoryCache.scope.launch { fetchCategories() }
    }

    override suspend fun fetchCategoryByName(name: String): Result<Category?> =
        withContext(Dispatchers.IO) {
            getAllCategories().map { categories -> categories.firstOrNull { it.name == name } }
        }

    override suspend fun fetchCategoryById(categoryId: Int): Result<List<Category>?> =
        runCatching {
            val child = fetchCategory(categoryId).getOrThrow()
            // The list is ordered grandparent, parent, child. If any of the three lookups fails,
            // the whole result is a failure.
            val grandParent = fetchCategory(child.grandParentId).getOrThrow()
            val parent = fetchCategory(child.parentId).getOrThrow()
            listOf(grandParent, parent, child)
        }.onFailure { if (it is CancellationException) throw it }

    /**
     * Loads the category list, reusing a pending or finished load if there is one
     */
    suspend fun loadCategories(): Result<List<Category>> = categoriesSource?.await() ?: withContext(Dispatchers.IO) {
        categoryCache.scope.async(Dispatchers.IO) {
            // The API gives the categories with the size groups in the initial data, so both
            // lists come from the one initial data load.
            runCatching {
                // Copies each raw category into a domain Category field by field.
                loadSizes().getOrThrow().categories.map {
                    Category(it.id, it.name, it.kanaName, it.imageUrl, it.sizeGroupId, it.grandParentId, it.parentId, it.childIds)
                }
            }
        }.also { categoriesSource = it }.await()
    }

    /**
     * Loads the initial data that holds the size groups, reusing a pending or finished load if there is one
     */
    suspend fun loadSizes(): Result<InitialData> = sizesSource?.await() ?: withContext(Dispatchers.IO) {
        categoryCache.scope.async(Dispatchers.IO) {
            // An exception from the service is kept as a failed Result inside sizesSource rather
            // than thrown.
            runCatching { frilService.getInitialData() }
        }.also { sizesSource = it }.await()
    }

    /**
     * Loads categories and size groups together, reusing a pending or finished load if there is one
     */
    suspend fun fetchCategories(): Result<Pair<List<Category>, List<SizeGroup>>> = fallbackCategories?.await() ?: withContext(Dispatchers.IO) {
        categoryCache.scope.async(Dispatchers.IO) {
            runCatching {
                // Categories are loaded first and then the size groups, and both await the same
                // sizesSource load.
                val categories = loadCategories().getOrThrow()
                val sizeGroups = with(SizeGroupMapper) {
                    loadSizes().getOrThrow().sizeGroups.map { it.toSizeGroup() }
                }
                categories to sizeGroups
            }
        }.also { fallbackCategories = it }.await()
    }

    /**
     * Drops the stored loads and loads categories and sizes again
     */
    suspend fun refreshCache(): Result<Pair<List<Category>, List<SizeGroup>>> = withContext(Dispatchers.IO) {
        // All three fields must be cleared. If only this one were cleared, fetchCategories would
        // join the old stored lists again.
        fallbackCategories = null
        categoriesSource = null
        sizesSource = null
        fetchCategories()
    }

    /**
     * Mapper for converting InitialData.SizeGroup to domain SizeGroup
     */
    object SizeGroupMapper {
        /**
         * Copies one API size group into the domain type. Each size type's sizes are collected
         * into a new ArrayList.
         */
        fun InitialData.SizeGroup.toSizeGroup() = SizeGroup(
            id = id,
            name = name,
            isHidden = isHidden,
            sizeTypes = sizeTypes.map { sizeType ->
                SizeType(
                    name = sizeType.name,
                    sizes = ArrayList(sizeType.sizes.map { size ->
                        Size(id = size.id, name = size.name)
                    })
                )
            }
        )
    }
}
