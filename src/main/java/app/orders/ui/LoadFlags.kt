package app.orders.ui

/**
 * Bits of a tab's load state; num values are OR-ed together, NONE clears them all.
 */
enum class LoadFlags(val num: Int) {
    NONE(0),
    INITIAL(1),
    LOADING(2),
    REFRESHING(4),
}
