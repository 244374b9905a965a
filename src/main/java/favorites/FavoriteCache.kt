package favorites

/**
 * The ids of the items the user liked, cached on the device.
 */
data class FavoriteCache(val itemIds: Set<Long> = emptySet())
