/*
 * Wraps a StringList so it can be looped over with StringArrayIterator.
 */
package app.iterate

import kotlinx.serialization.internal.StringList

class StringArrayIterable(val source: StringList) : Iterable<String> {

    override fun iterator() = StringArrayIterator(source)

}
