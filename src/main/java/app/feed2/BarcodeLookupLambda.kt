/*
 * Runs the model-number lookup for the detail step, stores the found item and, when it has a
 * category id, loads that category's sizes through the view model.
 */
package app.feed2

import logging.Logger

class BarcodeLookupLambda(private val owner: KatabanSearchViewModel, private val query: String) {
    suspend operator fun invoke() {
        val result = owner.barcodeRepository.fetchCatalogItem(
            code = query,
            type = "kataban",
        )
        result.onSuccess { item ->
            owner.state.detailItem.value = item
            val categoryId = item?.categoryId
            if (categoryId != null) {
                owner.loadCategorySizes(categoryId)
            } else {
                // A null item, or one without a category id, counts as a category error.
                owner.state.hasCategoryError.value = true
            }
        }
        result.exceptionOrNull()?.let { e ->
            Logger.error(e)
            owner.state.hasDetailError.value = true
        }
        owner.state.isDetailLoading.value = false
    }
}
