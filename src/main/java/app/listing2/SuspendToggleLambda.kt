/*
 * Forwards the visibility flag to the view model's repository, suspending until the update
 * returns.
 */
package app.listing2

import kotlinx.coroutines.CoroutineScope

suspend fun CoroutineScope.SuspendToggleLambda(viewModel: ListingViewModel, visible: Boolean) {
    viewModel.defaultAddItemRepository.updateFlag(visible)
}
