package preferences

/**
 * The app's settings copied out of the default shared preferences, by preference key.
 */
data class AppSettings(val values: Map<String, String> = emptyMap())
