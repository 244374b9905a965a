/*
 * Copies a draft's photos into app storage in parallel and returns a GuestDraft holding the draft
 * with the new paths.
 */
package app.draft2

import app.itemdetail.ItemDraft
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.async
import kotlinx.coroutines.awaitAll

internal class UploadPhotosLambda(
    private val draft: ItemDraft,
    private val scope: CoroutineScope,
    private val store: DraftRepository2,
) {
    suspend operator fun invoke(state: GuestDraft): GuestDraft {
        var copied = draft
        if (draft.images.isNotEmpty()) {
            // One async copy runs per image. awaitAll keeps the input order, and any failed copy
            // throws out of invoke.
            val photos = draft.images.map {
                scope.async { PhotoCopyLambda(it, store)(this) }
            }.awaitAll()
            copied = draft.copy(images = photos)
        }

        return state.copy(draft = copied)
    }
}
