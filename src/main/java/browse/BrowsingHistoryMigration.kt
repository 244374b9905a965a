package browse

import androidx.datastore.migrations.SharedPreferencesView
import browsing.BrowsingHistory

/**
 * Copies the viewed item ids out of the default shared preferences into the browsing history;
 * entries that are not numbers are dropped.
 */
class BrowsingHistoryMigration : suspend (SharedPreferencesView, BrowsingHistory) -> BrowsingHistory {
    override suspend fun invoke(view: SharedPreferencesView, history: BrowsingHistory): BrowsingHistory {
        val ids = view.getString("browsing_history_item_ids")
            ?.split(',')?.mapNotNull { it.trim().toLongOrNull() } ?: return history
        return history.copy(itemIds = (ids + history.itemIds).distinct())
    }
}
