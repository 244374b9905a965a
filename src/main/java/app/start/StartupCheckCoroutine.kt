package app.start

import app.constants.AppServices
import jp.co.ixralia.fril.ui.start.MainViewModel
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.withContext

class StartupCheckCoroutine(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        // The check runs on AppServices.io; only the emit afterwards happens back in the
        // caller's context.
        val detected = withContext(AppServices.io) {
            // If the detector reports nothing, the result is false and the repository is never
            // queried.
            if (!viewModel.rootBeerDetector.isRooted()) {
                return@withContext false
            }
            !viewModel.rootDeviceRepository.readFlag()
        }
        viewModel.rootDetectionEvent.value = detected
    }
}
