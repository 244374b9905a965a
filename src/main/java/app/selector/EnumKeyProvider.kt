/*
 * Returns a null content type for each row; an out-of-range index throws.
 */
package app.selector

import app.listing4.CategoryFilter
import kotlin.enums.EnumEntries

class EnumKeyProvider(val source: NoKeyProvider, val entries: EnumEntries<CategoryFilter>) : (Int) -> Any? {
    override fun invoke(index: Int): Any? { entries[index]; source::class.java; return null }
}
