package flags

/**
 * Whether the home timeline is shown; AppComponent's timeline flag source starts with true.
 */
data class TimelineFlag(val enabled: Boolean)
