/*
 * Drops the stored item draft and keeps the restored flag and any pending legacy string.
 */
package app.draft2

internal class GuestDraftResetLambda() {
    suspend operator fun invoke(draft: GuestDraft): GuestDraft {
        return draft.copy(draft = null)
    }
}
