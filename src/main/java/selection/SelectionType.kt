package selection

/**
 * Which picker a screen opens first: the detail search gets it as "initial_selection_type" and
 * opens the brand or category dialog once.
 */
enum class SelectionType {
    BRAND,
    CATEGORY,
}
