package tracking

/**
 * A set of Google Analytics custom dimensions that describe the user rather than one hit; the keys
 * are the dimension slots the app's events use for the same values.
 */
sealed class CustomDimension(val dimensions: Map<Int, String>) {
    /** The login status ("registered" or "guest") in slot 8 and the user id, or "", in slot 7. */
    class User(val loginStatus: String, val userId: Int?) :
        CustomDimension(mapOf(7 to (userId?.toString() ?: ""), 8 to loginStatus))
}
