/*
 * Sets only the restored-after-login flag and leaves the draft fields unchanged.
 */
package app.draft2

internal class SetRestoredLambda(val restoredAfterLogin: Boolean) {
    suspend operator fun invoke(draft: GuestDraft): GuestDraft {
        return draft.copy(restoredAfterLogin = restoredAfterLogin)
    }
}
