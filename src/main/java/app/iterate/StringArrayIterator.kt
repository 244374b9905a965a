/*
 * Yields a StringList's items front to back. The index counts the items that remain, so a list of
 * size 3 reads items 0, 1 and 2.
 */
package app.iterate

import kotlinx.serialization.internal.StringList

class StringArrayIterator(private val source: StringList) : Iterator<String> {
    private var index = source.size
    override fun hasNext(): Boolean {
        return index > 0
    }

    override fun next(): String {
        return source.items[source.size - (index--)]
    }
}
