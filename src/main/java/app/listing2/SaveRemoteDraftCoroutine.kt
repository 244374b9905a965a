package app.listing2

import jp.co.ixralia.fril.R
import app.common2.ErrorMessages
import app.itemdetail.ItemDraft
import editevents.EditEvent
import logging.Logger
import app.messaging.UiString

private suspend fun ListingViewModel.saveRemoteDraft(draft: ItemDraft) {
    draftRepository.saveDraft(
        newDraft = draft,
        existingProductId = originalDraft?.productId,
        isImageModified = isImageModified,
    )
        .onSuccess { newDraft ->
            itemDraft = draft
            // Cleared with the draft returned by the repository, which carries its server ids.
            clearDraftState(newDraft)

            // Other action types save without an event or message.
            when (listingActionType) {
                ListingTitleType.EditRemoteDraft -> {
                    editEventSink.send(EditEvent.SaveRemoteDraft)
                    eventChannel.trySend(ListingEvent.ShowUiString(UiString.StringRes(R.string.edit_save_draft_toast)))
                }

                // Editing a listed item turns it into a draft, so the item is reported deleted and
                // the screen closes.
                ListingTitleType.EditItem -> {
                    editEventSink.send(EditEvent.DeleteItem(newDraft.itemId))
                    eventChannel.trySend(ListingEvent.CloseWithUiString(UiString.StringRes(R.string.listing_switch_draft_toast)))
                }

                else -> {}
            }
        }
        .onFailure { e ->
            eventChannel.trySend(ListingEvent.ShowUiString(ErrorMessages.toUiError(e)))
            Logger.log(RuntimeException("Failed to save remote draft", e))
        }
    // Reset after success or failure alike, so the save button is usable again.
    uiState.isSaveDraftClicked.value = false
}
