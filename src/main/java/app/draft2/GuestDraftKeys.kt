/*
 * The two preference names that GuestDraftRestorer reads legacy draft values from.
 */
package app.draft2

internal object GuestDraftKeys {
    val KEYS = setOf(
        "guest_draft",
        "restored_after_login",
    )
}
