package app.itemdetail.action

import jp.co.ixralia.fril.ui.itemdetail.ItemReportViewModel
import kotlinx.coroutines.CoroutineScope

/**
 * Loads the report reasons of the item report screen after the placeholder that heads the list;
 * a failure goes to the screen's error events. The loading flag is set while the request runs.
 */
internal class LoadItemsCoroutine(private val viewModel: ItemReportViewModel) : suspend (CoroutineScope) -> Unit {
    override suspend operator fun invoke(scope: CoroutineScope) {
        viewModel.loading.value = true
        viewModel.reportRepository.fetchItemTypes()
            .onSuccess { viewModel.reasons.addAll(it) }
            .onFailure { viewModel.errorEvents.value = it }
        viewModel.loading.value = false
    }
}
