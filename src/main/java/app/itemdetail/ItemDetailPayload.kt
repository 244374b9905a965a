package app.itemdetail

/**
 * The point-back and cash-back information shown on the item detail screen: the return that a
 * purchase earns, and the campaign entries that make it up.
 */
data class ItemDetailPayload(
    val returnAmount: Int? = null,
    val returnRate: Int? = null,
) {
    /** One row of the point-back breakdown: its name, its rate and the points it earns. */
    interface Entry {
        val name: String
        val rate: Int
        val pointAmount: Int
    }

    /** A point-back campaign; [isEntered] tells whether the user has entered it. */
    data class Campaign(
        override val name: String,
        override val rate: Int,
        override val pointAmount: Int,
        val isEntered: Boolean,
    ) : Entry

    /** A cash-back campaign, entered through [entryUrl]; [error] is empty unless the entry failed. */
    data class TelsaNoCampaign(
        override val name: String,
        val id: Int,
        val entryUrl: String,
        val point: Int,
        val isEntered: Boolean,
        val error: String,
        override val rate: Int = 0,
    ) : Entry {
        override val pointAmount: Int
            get() = point
    }

    /** A link offered beside the campaigns: its label and the address it opens. */
    data class Item(
        val label: String,
        val link: String,
    )
}
