/*
 * Turns the ids stored in a search condition into display labels: brand names, a category name and
 * size names, each read from a master-data or category/size source. Every fetch unwraps its
 * source's Result with getOrThrow, so a failed lookup throws instead of returning a partial label.
 * fetchSizes passes this repository to TitleGenerator, which builds the whole condition title as a
 * Result.
 */
package app.flow

import android.app.Application
import app.itemdetail.CategoryDataSource
import app.itemdetail.Size
import app.search.SearchCondition
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.model.BankRepository

class CategoryFilterRepository(val context: Application,
                               private val masterDataRepository: BankRepository,
                               private val categorySizeRepository: CategoryDataSource) {

    /**
     * A brand whose name is null becomes an empty string, so each returned brand still gives
     * exactly one label.
     */
    suspend fun fetchBrandLabels(brandIds: List<Int>): List<String> =
            masterDataRepository.insertAll(brandIds).getOrThrow().map { it.name ?: "" }

    suspend fun fetchCategoryLabel(categoryId: Int): String {
        val category = categorySizeRepository.fetchCategory(categoryId).getOrThrow()
        // A category with children is wrapped in the product_category format (a null name is
        // formatted as ""), while a leaf category keeps its plain name, and a null leaf name ends
        // as "".
        return category.name.let {
            if (category.childIds.isNotEmpty()) context.getString(R.string.product_category, it ?: "") else it
        } ?: ""
    }

    suspend fun fetchSizeLabels(sizeGroupId: Int, sizeConditionIds: List<Int>?): List<String> {
        val sizeGroup = categorySizeRepository.getSizeGroup(sizeGroupId).getOrThrow()
        // A null id list means no size filter, which is shown as a single "all sizes" label built
        // from the group name.
        return if (sizeConditionIds != null) {
            val sizeList = mutableListOf<Size>()
            sizeGroup.sizeTypes.forEach { sizeType ->
                sizeList.addAll(sizeType.sizes)
            }
            // Sizes from every size type are flattened, and the first one with each id is kept, so
            // labels follow the size group's order rather than the order of sizeConditionIds.
            sizeList.distinctBy { it.id }.mapNotNull { if (sizeConditionIds.contains(it.id)) it.name else null }
        } else {
            listOf(context.getString(R.string.category_all_sizes, sizeGroup.name ?: ""))
        }
    }

    /**
     * The display title of a search condition (keywords, brands, categories, sizes and the other
     * filters joined by the tag separator); the flag is the generator's relevanceEnabled, whether
     * a non-default sort order is named too.
     */
    suspend fun fetchSizes(condition: SearchCondition, withCategoryDescendants: Boolean): Result<String> =
            TitleGenerator(condition, this, withCategoryDescendants).generate()
}
