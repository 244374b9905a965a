package app.draft2

import android.content.Context
import androidx.datastore.core.DataStore
import app.coroutines.AppDispatchers
import app.itemdetail.ItemDraft
import java.io.File
import java.util.UUID
import java.util.concurrent.CancellationException
import jp.co.ixralia.fril.model.draft.LocalDraftRepository as LocalDraftLimits
import kotlinx.coroutines.coroutineScope
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.withContext

/**
 * Drafts saved on the device from the sell flow, kept in order of saving in one DataStore.
 * Every call reports failure through its Result; cancellation is rethrown.
 */
class LocalDraftRepository(
    val context: Context,
    val dataStore: DataStore<LocalDrafts>,
) : LocalDraftLimits {

    /**
     * A draft whose localDraftId is already stored replaces that entry in place; a new one is
     * appended, unless MAX_DRAFTS are stored already (MaxDraftException).
     */
    suspend fun save(newDraft: ItemDraft): Result<Unit> = runCatching<Unit> {
        // The draft keeps copies of its photos (delete drops them with it), as the listing screens
        // empty their temporary images once a listing is done; once stored, copies of photos it no longer has go.
        val dir = File(context.filesDir, "local_drafts").apply { mkdirs() }
        val draft = withContext(AppDispatchers.io) {
            newDraft.copy(images = newDraft.images.map { path ->
                if (File(path).parentFile == dir) path
                else File(path).copyTo(File(dir, "${newDraft.localDraftId}_${UUID.randomUUID()}.jpg")).path
            })
        }
        dataStore.updateData { state ->
            val index = state.drafts.indexOfFirst { it.localDraftId == draft.localDraftId }
            when {
                index >= 0 -> state.copy(drafts = state.drafts.toMutableList().also { it[index] = draft })
                state.drafts.size >= MAX_DRAFTS -> {
                    (draft.images - newDraft.images.toSet()).forEach { File(it).delete() }
                    throw LocalDraftLimits.MaxDraftException()
                }
                else -> state.copy(drafts = state.drafts + draft)
            }
        }
        withContext(AppDispatchers.io) {
            dir.listFiles { f -> f.name.startsWith("${draft.localDraftId}_") && f.path !in draft.images }?.forEach { it.delete() }
        }
    }.onFailure { if (it is CancellationException) throw it }

    suspend fun getDrafts(): Result<List<ItemDraft>> = runCatching {
        dataStore.data.first().drafts
    }.onFailure { if (it is CancellationException) throw it }

    /** Removes the draft and its image files. */
    suspend fun delete(localDraftId: String): Result<Unit> =
        coroutineScope { ResetDraftLambda(this@LocalDraftRepository, localDraftId)(this) }

    suspend fun deleteDraft(localDraftId: String): Result<Unit> = delete(localDraftId)

    /** Drops every stored draft (after a read failure, or on sign-out). */
    suspend fun cleanUpLocalDrafts(): Result<Unit> = runCatching<Unit> {
        dataStore.updateData { ClearDraftsLambda()(it) }
    }.onFailure { if (it is CancellationException) throw it }

    suspend fun clearData(): Result<Unit> = cleanUpLocalDrafts()

    companion object {
        const val MAX_DRAFTS = 20
    }
}
