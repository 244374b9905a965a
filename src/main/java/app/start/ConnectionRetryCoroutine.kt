/*
 * Coroutine block that only asks the view model's master data repository to refresh; the scope
 * argument goes unused.
 */
package app.start

import jp.co.ixralia.fril.ui.start.MainViewModel
import kotlinx.coroutines.CoroutineScope

class ConnectionRetryCoroutine(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.masterDataRepository.refresh()
    }
}
