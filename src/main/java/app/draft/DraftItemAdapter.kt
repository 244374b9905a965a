package app.draft

import app.itemdetail.Item

/**
 * Wraps a remote item click as a RemoteDraftClicked action for the shared handler.
 */
internal fun DraftItemAdapter(onSelect: (DraftListAction) -> Unit): (Item) -> Unit = { item ->
    val remoteDraft = DraftListAction.RemoteDraftClicked(item)
    onSelect(remoteDraft)
}
