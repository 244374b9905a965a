package unread

object UnreadCountKeys {
    /**
     * The default shared preferences' newest notification ids, one per kind, named like the
     * guest's "latest_guest_notification_id". The DataStore migration in AppComponent reads these names.
     */
    val KEYS = setOf(
        "latest_user_notification_id",
        "latest_order_notification_id",
        "latest_official_notification_id",
    )
}
