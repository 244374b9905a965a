package app.draft2

import com.google.gson.d_2
import jp.co.ixralia.fril.model.mutable.EditableItem

class GuestDraftHandler : y2.d_2<GuestDraft> {
    /**
     * Migration runs only when a serialized draft string is present.
     */
    override suspend fun a(state: GuestDraft) = state.oldDraft.isNotEmpty()

    override suspend fun b(state: GuestDraft): GuestDraft {
        val oldDraft = state.oldDraft
        val editableItem =
            d_2().a().c(EditableItem::class.java, oldDraft)
        // A string that parses to null throws here.
        val draft = EditableItemMapper.fromEditableItem(editableItem!!)
        // Clearing oldDraft stops the migration from running again on the next check.
        return state.copy(draft = draft, oldDraft = "")
    }

    override fun t() {
        // no-op for guests.
    }
}
