/*
 * Uploads a draft to the server. On success the follow-up depends on the screen mode, and every
 * failure is shown to the user and logged.
 */
package app.listing2

import jp.co.ixralia.fril.R
import app.common2.ErrorMessages
import app.itemdetail.ItemDraft
import editevents.EditEvent
import logging.Logger
import app.messaging.UiString

internal suspend fun ListingViewModel.saveRemoteDraft(draft: ItemDraft) {
    // Images are uploaded only when isImageModified is set, and no image deletion index is sent.
    remoteDraftRepository.saveDraft(
        draft = draft,
        deleteImageIndex = null,
        uploadImages = isImageModified,
    )
        .onSuccess { newDraft ->
            itemDraft = draft
            // itemDraft keeps the submitted draft, while clearDraftState receives the draft
            // returned by the server.
            clearDraftState(newDraft)

            when (mode) {
                ListingTitleType.EditRemoteDraft -> {
                    busEventRepository.send(EditEvent.SaveRemoteDraft)
                    eventChannel.trySend(ListingEvent.ShowMessage(UiString.StringRes(R.string.edit_save_draft_toast)))
                }

                // In item-edit mode a DeleteItem event carrying the returned item id is sent and
                // the screen closes with a message. Other modes only clear state.
                ListingTitleType.EditItem -> {
                    busEventRepository.send(EditEvent.DeleteItem(newDraft.itemId.value))
                    eventChannel.trySend(ListingEvent.CloseWithUiString(UiString.StringRes(R.string.listing_switch_draft_toast)))
                }

                else -> {}
            }
        }
        .onFailure { e ->
            eventChannel.trySend(ListingEvent.ShowMessage(ErrorMessages.toUiError(e)))
            Logger.log(RuntimeException("Failed to save remote draft", e))
        }
    // Reached after both the success and the failure branches, so the save button flag resets
    // either way.
    isSaveDraftButtonClicked = false
}
