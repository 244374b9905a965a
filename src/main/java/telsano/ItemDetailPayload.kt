package telsano

/**
 * What the item detail keeps of an item's point-back campaigns: the site they come from (null for
 * this app's own), the first shop-hopping ("kaimawari") campaign (id 0 and no name when there is
 * none), how many campaigns of each kind there are, and the total points and rate given back.
 */
data class ItemDetailPayload(
    val siteCode: String? = null,
    val kaimawariId: Int = 0,
    val kaimawariName: String = "",
    val rakumaCount: Int = 0,
    val kaimawariCount: Int = 0,
    val returnAmount: Int? = null,
    val returnRate: Int? = null,
)
