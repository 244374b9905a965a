/*
 * Deletes a draft by id through the API service, wrapping the response's result flag in a Result
 * but rethrowing cancellation.
 */
package app.draft2

import app.network.ApiService
import java.util.concurrent.CancellationException

class DeleteDraftUseCase(
    private val service: ApiService,
) {
    suspend fun deleteDraft(draftId: Long): Result<Boolean> = runCatching {
        service.deleteDraft(draftId).result
    }.onFailure { if (it is CancellationException) throw it }
}
