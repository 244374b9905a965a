package app.draft

import app.itemdetail.Item

/**
 * Wraps a remote item click as a RemoteDraftItemClicked action for the shared handler.
 */
internal fun DraftItemAdapter(onSelect: (DraftAction) -> Unit): (Item) -> Unit = { item ->
    val remoteDraft = DraftAction.RemoteDraftItemClicked(item)
    onSelect(remoteDraft)
}
