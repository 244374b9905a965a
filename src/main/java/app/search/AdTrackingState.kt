package app.search

/**
 * Whether the user limits ad tracking; a search request sends its ordinal as device_lmt
 * (0 = tracking allowed, 1 = limited).
 */
enum class AdTrackingState {
    UNRESTRICTED,
    RESTRICTED
}
