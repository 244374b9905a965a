package app.draft

import androidx.compose.runtime.mutableStateOf
import app.itemdetail.ItemDraft

/**
 * Holds the draft selected for editing and which edit dialog, if any, is shown; null means none.
 */
class EditState {

    /**
     * Current draft being edited
     */
    var localDraft: ItemDraft? = null
    /**
     * Set when a remote draft is selected; local selection sets localDraft instead.
     */
    var remoteDraftId: Long? = null

    /**
     * Edit mode state
     */
    val editModeState = mutableStateOf<EditMode?>(null)
}
