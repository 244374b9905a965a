package app.draft

import app.itemdetail.ItemDraft

/**
 * Wraps a local draft click as a LocalDraftItemClicked action for the shared handler.
 */
internal fun ItemDraftAdapter(onSelect: (DraftAction) -> Unit): (ItemDraft) -> Unit = { item ->
    val localDraft = DraftAction.LocalDraftItemClicked(item)
    onSelect(localDraft)
}
