/*
 * Turns a list index into the ItemStatus entry at that position and returns whatever contentType
 * gives for it; an index outside the entries throws.
 */
package app.search2

import app.listing4.ItemStatus
import kotlin.enums.EnumEntries

class EntryLookup(
    val contentType: NullResultFunction,
    val entries: EnumEntries<ItemStatus>,
) : Function1<Int, Any?> {
    override fun invoke(index: Int): Any? {
        val component = entries.get(index)
        return contentType(component)
    }
}
