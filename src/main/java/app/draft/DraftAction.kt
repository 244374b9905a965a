/*
 * Actions the drafts screen dispatches: tapping a local or a remote draft, or navigating up.
 */
package app.draft

import app.itemdetail.Item
import app.itemdetail.ItemDraft

sealed interface DraftAction {
    data class LocalDraftItemClicked(val localDraft: ItemDraft) : DraftAction
    data class RemoteDraftItemClicked(val remoteDraft: Item) : DraftAction
    data object NavigateUp : DraftAction
}
