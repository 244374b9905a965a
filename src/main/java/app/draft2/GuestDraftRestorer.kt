/*
 * Copies legacy preference values into a GuestDraft, and GuestDraftHandler later parses the JSON
 * string.
 */
package app.draft2

import androidx.datastore.migrations.SharedPreferencesView

internal class GuestDraftRestorer : suspend (SharedPreferencesView, GuestDraft) -> GuestDraft {
    override suspend fun invoke(state: SharedPreferencesView, draft: GuestDraft): GuestDraft {
        // A missing key or a value of another type falls back to "" or false.
        val values = state.getAll()
        return draft.copy(
            oldDraft = values["guest_draft"] as? String ?: "",
            restoredAfterLogin = values["restored_after_login"] as? Boolean ?: false,
        )
    }
}
