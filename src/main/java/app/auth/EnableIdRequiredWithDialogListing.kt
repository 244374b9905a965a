package app.auth

import B2.e_2
import settings.DrawerSelection

public class EnableIdRequiredWithDialogListing : suspend (e_2, DrawerSelection) -> DrawerSelection {
    override suspend fun invoke(source: e_2, current: DrawerSelection): DrawerSelection {
        // Only this flag changes; the other two keep their current values.
        return current.copy(notifyIdRequiredWithDialogListing = true)
    }
}
