package app.follow

/**
 * Requests to open an item's detail or a user's profile.
 */
sealed interface ScrollEvent {
    class OpenItemDetail(val itemId: Long) : ScrollEvent
    class OpenProfile(val userId: Int) : ScrollEvent
}
