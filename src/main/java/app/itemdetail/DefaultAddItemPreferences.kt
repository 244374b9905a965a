/*
 * Defaults for adding an item: each id starts at -1, and purchase requests are not required.
 */
package app.itemdetail

data class DefaultAddItemPreferences(
    val carriageId: Int = -1,
    val deliveryMethodId: Int = -1,
    val deliveryDateId: Int = -1,
    val purchaseRequestRequired: Boolean = false
)
