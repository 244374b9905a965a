package unread

/**
 * Unread notification counts; null in AppComponent's source until one is fetched.
 */
data class UnreadCount(val user: Int, val order: Int, val official: Int)
