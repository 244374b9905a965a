/*
 * Loads brands, replaces brandItems with their mapped form, and passes the raw list to
 * updateBrandList with the given forceReload flag. A failure is logged and posted to failureEvent.
 */
package app.brands2

import logging.Logger

internal class LoadListJob(
    private val viewModel: BrandListViewModel,
    private val forceReload: Boolean
) {

    suspend fun run() {
        val result = viewModel.brandRepository
            .getBrands()
        if (result.isSuccess) {
            result.getOrThrow().also { brands ->
                viewModel.brandItems.apply {
                    clear()
                    addAll(BrandListViewModel.mapBrands(brands))
                }

                viewModel.updateBrandList(brands, forceReload)
            }
        }
        result.exceptionOrNull()?.let {
            Logger.error(it)
            viewModel.failureEvent.post(it)
        }
    }
}
