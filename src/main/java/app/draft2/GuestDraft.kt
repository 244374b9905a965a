/*
 * Holds a guest's item draft, a restored-after-login flag and a legacy JSON draft still awaiting
 * migration.
 */
package app.draft2

import app.itemdetail.ItemDraft

data class GuestDraft(
    val draft: ItemDraft?,
    val restoredAfterLogin: Boolean,
    val oldDraft: String
) {
    companion object {
        val EMPTY = GuestDraft(
            draft = null,
            restoredAfterLogin = false,
            oldDraft = "",
        )
    }
}
