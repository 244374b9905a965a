/*
 * Coroutine block that calls updateServerEnv on the installation id repository only when its
 * isFlagSet check returns false.
 */
package app.start

import jp.co.ixralia.fril.ui.start.MainViewModel
import kotlinx.coroutines.CoroutineScope

class PermissionPromptCoroutine(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        if (viewModel.installationIdRepository.isFlagSet()) {
            return
        }
        viewModel.installationIdRepository.updateServerEnv()
    }
}
