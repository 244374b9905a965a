package app.listing2

import logging.ErrorLogger

/**
 * Looks up the brand by id and fills it in; clears the inputs when it is missing or the lookup fails.
 */
internal suspend fun ListingViewModel.fetchBrandLambda(brandId: Int) {
    brandRepository.getBrands(listOf(brandId))
        .onSuccess { brands ->
            val brand = brands.firstOrNull()
            if (brand != null) {
                // Flag is set before applying the state so the fill-in is marked as coming from
                // the lookup.
                isBrandFillInDelegate = true
                val id = brand.id
                setPriceState(brand.name, id, true)
                showGuideDialog(brand.confirmFlag)
            } else {
                clearInputs()
            }
        }
        .onFailure { e ->
            ErrorLogger.log(e)
            // A failed lookup is logged and treated like a missing brand.
            clearInputs()
        }
}
