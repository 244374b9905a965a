/*
 * Coroutine block that only asks the permissions repository to check function permission; the
 * scope argument goes unused.
 */
package app.start

import jp.co.ixralia.fril.ui.start.MainViewModel
import kotlinx.coroutines.CoroutineScope

class RepositorySyncCoroutine(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.permissionsRepository.checkFunctionPermission()
    }
}
