package app.draft

import app.itemdetail.ItemDraft

/**
 * Wraps a local draft click as a LocalDraftClicked action for the shared handler.
 */
internal fun ItemDraftAdapter(onSelect: (DraftListAction) -> Unit): (ItemDraft) -> Unit = { item ->
    val localDraft = DraftListAction.LocalDraftClicked(item)
    onSelect(localDraft)
}
