/*
 * Fetches every category from the repository and keeps only those whose grandparent and parent ids
 * are both 0, preserving the repository's order.
 */
package app.garravio

import app.itemdetail.Category

/**
 * Filters the global category list by root level
 * return only root level (0, 0) categories.
 */
class FilterRootCategoriesLambda(private val repository: FrilRepository) {

    suspend operator fun invoke(): Result<List<Category>> {
        val allCategories = repository.getAllCategories()
        if (allCategories.isSuccess) {
            val topLevelCategories = mutableListOf<Category>()
            val categories = allCategories.getOrThrow()
            categories.forEach { category ->
                if (category.grandParentId == 0 && category.parentId == 0){
                    topLevelCategories.add(category)
                }
            }
            return Result.success(topLevelCategories)
        } else {
            // A failed result is returned as is, so the caller sees the repository's own
            // exception.
            return allCategories
        }
    }
}
