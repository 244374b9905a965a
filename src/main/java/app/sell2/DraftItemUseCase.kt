package app.sell2

import app.items2.DraftItemsFetcher
import logging.Logger

class DraftItemUseCase(
    private val draftItemRepository: DraftItemsFetcher,
) {

    suspend fun loadDraftItem(id: Long): Result<Dataset<List<Item>>> {
        // Failures are logged here but still returned unchanged, so callers must handle the failed
        // Result themselves.
        return draftItemRepository.fetchDraftPage(id).onFailure {
            Logger.log(it)
        }
    }
}
