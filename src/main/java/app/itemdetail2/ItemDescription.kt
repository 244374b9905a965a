/*
 * Immutable item text with an optional update date; defaults are empty text and no date.
 */
package app.itemdetail2

import androidx.compose.runtime.Immutable
import java.util.Date

@Immutable
data class ItemDescription(
    val description: String = "",
    val updatedDate: Date? = null,
)
