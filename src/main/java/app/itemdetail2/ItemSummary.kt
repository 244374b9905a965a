package app.itemdetail2

import java.util.Date

/** The item's description and when it was last updated (null while unknown). */
data class ItemSummary(val description: String = "", val updatedDate: Date? = null)
