package repositories

import androidx.datastore.core.DataStore
import favorites.FavoriteCache

/**
 * The liked item ids cached on the device.
 */
class FavoriteCacheRepository(private val dataStore: DataStore<FavoriteCache>)
