package app.flow

import app.component.BaseApplication
import app.itemdetail.CategoryDataSource
import app.itemdetail.Size
import app.search.SearchCondition
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.model.BankRepository
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * Turns brand, category and size ids from a search filter into display labels, and loads size data
 * for a search condition.
 */
class CategoryFilterRepository(private val context: BaseApplication,
                               private val masterDataRepository: BankRepository,
                               private val categorySizeRepository: CategoryDataSource) {

    /**
     * Throws if the lookup fails; a brand without a name maps to "".
     */
    suspend fun brandNames(brandIds: List<Int>): List<String> =
            masterDataRepository.saveAll(brandIds).getOrThrow().map { it.name ?: "" }

    suspend fun loadSizeLabel(categoryId: Int): String {
        val category = categorySizeRepository.fetchChildCategories(categoryId).getOrThrow()
        return category.name.let {
            // A category with children gets its name wrapped in the product_category string; a
            // leaf category shows its bare name. A missing name yields "".
            if (category.childIds.isNotEmpty()) context.getString(R.string.product_category, it ?: "") else it
        } ?: ""
    }

    suspend fun sizeLabels(sizeGroupId: Int, sizeConditionIds: List<Int>?): List<String> {
        val sizeGroup = categorySizeRepository.fetchSizeGroup(sizeGroupId).getOrThrow()
        return if (sizeConditionIds != null) {
            val sizeList = mutableListOf<Size>()
            sizeGroup.sizeTypes.forEach { sizeType ->
                sizeList.addAll(sizeType.sizes)
            }
            // Sizes repeated across size types are kept once by id, in group order; names that are
            // null are dropped.
            sizeList.distinctBy { it.id }.mapNotNull { if (sizeConditionIds.contains(it.id)) it.name else null }
        } else {
            // A null condition list means no size filter, so one "all sizes" label for the group
            // is returned.
            listOf(context.getString(R.string.category_all_sizes, sizeGroup.name ?: ""))
        }
    }

    suspend fun fetchSizes(condition: SearchCondition, forceRefresh: Boolean): Result<CategorySize> =
            withContext(Dispatchers.IO) {
                categorySizeRepository.fetchSizes(condition, forceRefresh)
            }
}
