/*
 * Immutable order state whose toString matches the default data class format.
 */
package app.itemdetail2

/**
 * ItemOrder: Order processing state
 */
data class ItemOrder(
    val isOrderProcessing: Boolean = false
) {
    override fun toString(): String {
        return "ItemOrder(isOrderProcessing=$isOrderProcessing)"
    }
}
