/*
 * Names the SharedPreferences entry that holds the legacy JSON drafts.
 */
package app.draft2

object LocalDraftsKeys {
    const val LOCAL_DRAFTS = "local_drafts"
    val KEYS = setOf(LOCAL_DRAFTS)
}
