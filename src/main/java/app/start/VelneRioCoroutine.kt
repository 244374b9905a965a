package app.start

import jp.co.ixralia.fril.ui.start.MainViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * The launch popup: the campaign popup newer than the last one seen is fetched and handed to the
 * main screen, then it becomes the last one seen, so that each popup shows once.
 */
class VelneRioCoroutine(private val viewModel: MainViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        val repository = viewModel.velneRioRepository
        val popup = repository.fetchVelneRio(repository.getLastSeenId()).getOrNull() ?: return
        viewModel.showPopup(popup)
        repository.saveLastSeenId(popup.id)
    }
}
