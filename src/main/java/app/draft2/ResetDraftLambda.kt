/*
 * Removes every stored draft whose localDraftId equals draftPath and deletes the image files those
 * drafts list. The outer class runs this transform inside updateData and returns failures, except
 * cancellation, as a Result.
 */
package app.draft2

import java.io.File
import java.util.concurrent.CancellationException
import kotlinx.coroutines.CoroutineScope

class ResetDraftLambda(
    val repository: LocalDraftRepository,
    val draftPath: String
) {
    suspend operator fun invoke(scope: CoroutineScope): Result<Unit> = runCatching<Unit> {
        repository.dataStore.updateData { RemoveDraftFilesLambda(draftPath, scope)(it) }
    }.onFailure { if (it is CancellationException) throw it }

    class RemoveDraftFilesLambda(
        val draftPath: String,
        val scope: CoroutineScope
    ) {
        suspend operator fun invoke(localDrafts: LocalDrafts): LocalDrafts {
            val toDelete = localDrafts.drafts
            val newList = localDrafts.drafts.toMutableList()
            // Walking from the last index keeps the earlier positions in newList valid after each
            // removeAt. In a list of three, removing index 2 and then index 0 removes the right
            // items.
            for (i in toDelete.indices.reversed()) {
                val dra = toDelete[i]
                if (dra.localDraftId == draftPath) {
                    newList.removeAt(i)

                    // Remove associated draft files as well
                    if (dra.images.isNotEmpty()) {
                        // A thrown error while deleting images is swallowed, so the draft is still
                        // removed from the list.
                        runCatching {
                            dra.images.forEach { imagePath ->
                                val file = File(imagePath)
                                file.delete()
                            }
                        }.onFailure { if (it is CancellationException) throw it }
                    }
                }
            }
            return localDrafts.copy(drafts = newList)
        }
    }
}
