/*
 * Models an e-commerce event as a name plus an ordered parameter list. The final equals ignores
 * the subclass, so an ItemViewEvent and an ItemListEvent with the same name and parameters compare
 * equal.
 */
package analytics

sealed class GA4ECommerceEvent constructor(val name: String, val parameters: List<EventParameter>) {

    final override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is GA4ECommerceEvent) return false
        // List equality compares parameters pairwise, in order, through EventParameter.equals.
        return name == other.name && parameters == other.parameters
    }

    final override fun hashCode(): Int {
        return parameters.hashCode() + name.hashCode() * 31
    }

    final override fun toString(): String {
        return "GA4ECommerceEvent(name=$name, parameters=$parameters)"
    }

    class CurrencyEvent(name: String, parameters: List<EventParameter>) : GA4ECommerceEvent(name, parameters) {
        companion object {
            /**
             * Shared preset carrying a single currency parameter set to "JPY".
             */
            val VIEW_ITEM_STOCK = CurrencyEvent(
                name = "view_item_stock",
                parameters = listOf(
                    EventParameter.ParameterBuilder.createParameter("currency", "JPY")
                )
            )
        }
    }

    class ItemViewEvent(name: String, parameters: List<EventParameter>) : GA4ECommerceEvent(name, parameters)

    class ItemListEvent(name: String, parameters: List<EventParameter>) : GA4ECommerceEvent(name, parameters)
}
