/*
 * Turns a clicked list entry into an Action for the callback: only DeliveryOption.DeliveryMethod
 * is accepted, and any other entry throws.
 */
package app.itemdetail2

class ClickHandler(private val onAction: (Action) -> Unit) : (ListEntry, String) -> Unit {

    override fun invoke(item: ListEntry, value: String) {
        when (item) {
            is DeliveryOption.DeliveryMethod -> onAction(Action.ShippingMethodClick)
            else -> throw IllegalArgumentException("Not supported type: $item")
        }
    }

}
