package app.sell.listing

/**
 * Validation result of the item name and description fields: no error, empty, or longer than the
 * field allows.
 */
enum class LayerTouchEndCall {
    NONE,
    EMPTY,
    INVALID_LENGTH,
}
