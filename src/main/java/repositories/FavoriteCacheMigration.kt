package repositories

import androidx.datastore.migrations.SharedPreferencesView
import favorites.FavoriteCache

/**
 * Copies the liked item ids out of the default shared preferences into the favorite cache;
 * entries that are not numbers are dropped.
 */
class FavoriteCacheMigration : suspend (SharedPreferencesView, FavoriteCache) -> FavoriteCache {
    override suspend fun invoke(view: SharedPreferencesView, cache: FavoriteCache): FavoriteCache {
        val ids = view.getStringSet("favorite_item_ids")?.mapNotNull { it.toLongOrNull() } ?: return cache
        return cache.copy(itemIds = cache.itemIds + ids)
    }
}
