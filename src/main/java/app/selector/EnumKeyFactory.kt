/*
 * Gives every list row a null content type; an index outside entries throws.
 */
package app.selector

import app.listing4.CategoryFilter
import kotlin.enums.EnumEntries

class EnumKeyFactory(val source: NoKeyProvider, val entries: EnumEntries<CategoryFilter>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? { entries[index]; source::class.java; return null }
}
