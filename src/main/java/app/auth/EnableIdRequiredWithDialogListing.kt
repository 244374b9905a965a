/*
 * Shaped like a SharedPreferences migration step, it ignores the preferences view and returns the
 * current selection with the dialog-listing notice switched on.
 */
package app.auth

import androidx.datastore.migrations.SharedPreferencesView
import settings.DrawerSelection

public class EnableIdRequiredWithDialogListing : suspend (SharedPreferencesView, DrawerSelection) -> DrawerSelection {
    override suspend fun invoke(source: SharedPreferencesView, current: DrawerSelection): DrawerSelection {
        return current.copy(notifyIdRequiredWithDialogListing = true)
    }
}
