/*
 * Reads and updates the stored guest draft through a DataStore. Saving runs PersistDraftLambda on
 * the IO dispatcher and passes it the coroutine scope. Reset and flag changes run small state
 * transforms inside updateData. Reads go through readState, which turns any failure except
 * cancellation into the empty state.
 */
package app.draft2

import android.content.Context
import androidx.datastore.core.DataStore
import app.constants.AppServices
import app.itemdetail.ItemDraft
import java.util.concurrent.CancellationException
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

class DraftRepository2(
    internal val context: Context,
    internal val dataStore: DataStore<GuestDraft>,
) {

    suspend fun save(newDraft: ItemDraft) = withContext(AppServices.io) {
        PersistDraftLambda(this@DraftRepository2, newDraft)(this)
    }

    suspend fun getDraft(): ItemDraft? = readState().draft

    /**
     * Reports the restoredAfterLogin flag, not whether a draft is stored.
     */
    suspend fun hasDraft(): Boolean = readState().restoredAfterLogin

    /**
     * Failures other than cancellation stay in the returned Result instead of being thrown, and
     * cancellation still propagates.
     */
    suspend fun resetDraft() = runCatching<Unit> {
        dataStore.updateData { GuestDraftResetLambda()(it) }
    }.onFailure { if (it is CancellationException) throw it }

    suspend fun setIsDraft(value: Boolean) = runCatching<Unit> {
        dataStore.updateData { SetRestoredLambda(value)(it) }
    }.onFailure { if (it is CancellationException) throw it }

    // Falls back to the empty state when the stored data cannot be read
    private suspend fun readState(): GuestDraft =
        try {
            dataStore.data.first()
        } catch (t: Throwable) {
            if (t is CancellationException) throw t
            GuestDraft.EMPTY
        }
}
