package app.draft2

import androidx.datastore.migrations.SharedPreferencesView

// Copies the legacy JSON drafts stored in SharedPreferences into oldDrafts
val OldDraftsMigration: suspend (SharedPreferencesView, LocalDrafts) -> LocalDrafts =
    { preferences, itemDrafts ->
        itemDrafts.copy(
            oldDrafts = preferences.getAll()[LocalDraftsKeys.LOCAL_DRAFTS] as? String ?: ""
        )
    }
