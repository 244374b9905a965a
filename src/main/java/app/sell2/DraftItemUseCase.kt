/*
 * Fetches a draft page by id, logs any failure and passes the Result through unchanged.
 */
package app.sell2

import app.itemdetail.Item
import app.items2.DraftItemsFetcher
import logging.Logger
import sell.DraftItemLoadParams

class DraftItemUseCase(
    private val draftItemRepository: DraftItemsFetcher,
) {

    suspend fun execute(id: Long): Result<Pair<DraftItemLoadParams, List<Item>>> {
        return draftItemRepository.fetchDraftPage(id).onFailure {
            Logger.log(it)
        }
    }
}
