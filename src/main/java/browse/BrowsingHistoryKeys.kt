package browse

object BrowsingHistoryKeys {
    /**
     * The default shared preferences' viewed item ids (comma separated, newest first);
     * BrowsingHistoryMigration reads this name.
     */
    val KEYS = setOf("browsing_history_item_ids")
}
