package app.draft2

import app.itemdetail.ItemDraft
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

internal class PersistDraftLambda(
    private val store: DraftRepository2,
    private val draft: ItemDraft,
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<Unit> {
        val result = runCatching<Unit> {
            store.dataStore.updateData { state ->
                UploadPhotosLambda(
                    draft = draft,
                    scope,
                    store,
                )(state)
            }
        }
        // Cancellation is propagated instead of being reported as a failed result.
        val error = result.exceptionOrNull()
        // Rethrowing keeps structured cancellation working; every other error is returned as a
        // failed Result.
        if (error is CancellationException) throw error
        return result
    }
}
