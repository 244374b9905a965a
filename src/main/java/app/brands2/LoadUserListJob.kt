/*
 * Calls masterDataRepository.insertAll with the given ids. On success it rebuilds brandItems from
 * the returned brands and then hands them to updateBrandList. The force-reload flag comes from
 * comparing the stored session user id with the view model's profileUserId. Failures are logged
 * and posted to failureEvent.
 */
package app.brands2

import android.app.Application
import model.item.User
import logging.Logger

internal class LoadUserListJob(
    private val viewModel: BrandListViewModel,
    private val idList: List<Int>
) {

    suspend fun run() {
        val result = viewModel.masterDataRepository
            .insertAll(idList)
        if (result.isSuccess) {
            result.getOrThrow().also { brands ->
                viewModel.brandItems.apply {
                    clear()
                    addAll(BrandListViewModel.mapBrands(brands))
                }

                val application = viewModel.getApplication<Application>()
                val selected = viewModel.profileUserId
                // Reads the stored user id through the Application context.
                val userId = User.UserSession.loadUserId(application)

                // A force reload happens only when a stored userId exists and equals a positive
                // profile user id; the default 0 never matches.
                val shouldForceReload = userId > 0 && selected > 0 && userId == selected
                viewModel.updateBrandList(brands, shouldForceReload)
            }
        }
        result.exceptionOrNull()?.let {
            Logger.error(it)
            viewModel.failureEvent.postValue(it)
        }
    }
}
