/*
 * Saves a draft locally and reports the outcome as one-off UI events. On success it stores the
 * draft as current, posts a bus event, shows a toast and clears draft state.
 */
package app.listing2

import jp.co.ixralia.fril.R
import app.itemdetail.ItemDraft
import editevents.EditEvent
import logging.Logger
import app.messaging.UiString
import jp.co.ixralia.fril.model.draft.LocalDraftRepository

internal suspend fun ListingViewModel.saveLocalDraft(draft: ItemDraft) {
    localDraftRepository.save(draft)
        .onSuccess {
            itemDraft = draft
            busEventRepository.send(EditEvent.SaveLocalDraft)
            eventChannel.trySend(ListingEvent.ShowMessage(UiString.StringRes(R.string.edit_save_draft_toast)))
            clearDraftState(draft)
        }
        .onFailure { e ->
            if (e is LocalDraftRepository.MaxDraftException) {
                eventChannel.trySend(ListingEvent.ShowMessage(UiString.FormattedStringRes(R.string.edit_draft_full, 20)))
            } else {
                Logger.log(RuntimeException("Failed to save local draft", e))
                eventChannel.trySend(ListingEvent.ShowMessage(UiString.StringRes(R.string.common_unknown_error)))
            }
        }
}
