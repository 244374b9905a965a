/*
 * Holds the current drafts plus the legacy JSON still to be migrated; getEmpty hands out one
 * shared empty instance.
 */
package app.draft2

import app.itemdetail.ItemDraft

data class LocalDrafts(
    val drafts: List<ItemDraft>,
    val oldDrafts: String
) {
    companion object {
        private val EMPTY = LocalDrafts(
            drafts = emptyList(),
            oldDrafts = ""
        )

        fun getEmpty(): LocalDrafts {
            return EMPTY
        }
    }
}
