package app.draft2

import app.component.BaseApplication
import app.constants.AppServices
import app.itemdetail.ItemDraft
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext
import y2.i_2

class DraftRepository2(
    private val context: BaseApplication,
    private val dataStore: i_2<GuestDraft>,
) {

    /**
     * Runs off the caller's thread and reports any failure through the returned Result.
     */
    suspend fun saveDraft(newDraft: ItemDraft) = withContext(AppServices.backgroundContext) {
        runCatching {
            dataStore.a(PersistDraftLambda(newDraft))
        }
    }

    suspend fun getDraft(): ItemDraft? = readState().draft

    /**
     * This reports the restoredAfterLogin flag, not whether a stored draft is non-null.
     */
    suspend fun hasDraft(): Boolean = readState().restoredAfterLogin

    suspend fun resetDraft() = runCatching<Unit> {
        dataStore.a(GuestDraftResetLambda())
    }.onFailure { if (it is CancellationException) throw it }

    suspend fun setDraftFlag(value: Boolean) = runCatching<Unit> {
        dataStore.a(SetRestoredLambda(value))
    }.onFailure { if (it is CancellationException) throw it }

    // Falls back to the empty state when the stored data cannot be read
    private suspend fun readState(): GuestDraft =
        try {
            dataStore.d().first()
        } catch (t: Throwable) {
            // Cancellation is rethrown so a cancelled caller is not silently handed the empty
            // state.
            if (t is CancellationException) throw t
            GuestDraft.empty
        }
}
