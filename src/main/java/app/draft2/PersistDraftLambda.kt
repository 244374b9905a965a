package app.draft2

import app.itemdetail.ItemDraft
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.coroutineScope

internal class PersistDraftLambda(
    private val store: DraftRepository2,
    private val draft: ItemDraft,
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<Unit> {
        val result = runCatching<Unit> {
            // The copies run in a scope of their own, so a failed copy comes back as a failed
            // Result instead of cancelling the caller's scope.
            store.dataStore.updateData { state ->
                coroutineScope {
                    UploadPhotosLambda(
                        draft = draft,
                        this,
                        store,
                    )(state)
                }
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
