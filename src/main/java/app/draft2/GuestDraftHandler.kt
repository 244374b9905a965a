/*
 * Turns a legacy JSON draft string into an ItemDraft when the DataStore opens, using Gson and
 * EditableItemMapper.
 */
package app.draft2

import androidx.datastore.core.DataMigration
import com.google.gson.GsonBuilder
import jp.co.ixralia.fril.model.mutable.EditableItem

class GuestDraftHandler : DataMigration<GuestDraft> {
    override suspend fun shouldMigrate(state: GuestDraft) = state.oldDraft.isNotEmpty()

    override suspend fun migrate(state: GuestDraft): GuestDraft {
        val oldDraft = state.oldDraft
        val editableItem =
            GsonBuilder().create().fromJson(oldDraft, EditableItem::class.java)
        val draft = EditableItemMapper.fromEditableItem(editableItem!!)
        // Clearing oldDraft makes shouldMigrate return false next time, so the conversion runs
        // only once.
        return state.copy(draft = draft, oldDraft = "")
    }

    override suspend fun cleanUp() {
        // no-op for guests.
    }
}
