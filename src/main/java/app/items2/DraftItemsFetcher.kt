/*
 * Loads one page of drafts older than maxId and hands the response to DraftItemsMapper, returning
 * any failure as a Result while rethrowing cancellation.
 */
package app.items2

import app.itemdetail.Item
import kotlin.coroutines.cancellation.CancellationException
import app.network.ApiService
import verification.ScriptTarget
import sell.DraftItemLoadParams

class DraftItemsFetcher {

    /**
     * Typed as Any so that either constructor can assign it; fetchDraftPage casts it back to
     * ApiService.
     */
    private val frilService: Any

    constructor(frilService: ApiService) {
        this.frilService = frilService
    }

    constructor(scriptTarget: ScriptTarget) {
        frilService = scriptTarget
    }

    suspend fun fetchDraftPage(maxId: Long): Result<Pair<DraftItemLoadParams, List<Item>>> {
        return runCatching {
            DraftItemsMapper.toDraftPage((frilService as ApiService).getDraftList(maxId))
        }.onFailure { if (it is CancellationException) throw it }
    }
}
