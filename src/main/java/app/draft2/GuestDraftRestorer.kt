package app.draft2

import B2.e_2

internal class GuestDraftRestorer {
    /**
     * A missing or wrongly typed key falls back to "" or false, so an absent value never fails the
     * restore.
     */
    suspend operator fun invoke(state: e_2, draft: GuestDraft): GuestDraft {
        val values = state.b()
        return draft.copy(
            oldDraft = values["guest_draft"] as? String ?: "",
            restoredAfterLogin = values["restored_after_login"] as? Boolean ?: false,
        )
    }
}
