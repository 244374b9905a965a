package repositories

object FavoriteCacheKeys {
    /**
     * The default shared preferences' liked item ids (a string set); FavoriteCacheMigration reads
     * this name.
     */
    val KEYS = setOf("favorite_item_ids")
}
