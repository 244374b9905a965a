package app.sell.listing

/**
 * Validation result of the price field, kept with the field's state and saved with the screen.
 */
enum class PriceErrorType {
    NONE,
}
