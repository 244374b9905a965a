/*
 * Turns an indexed value into a one-based label, so index 0 gives "1".
 */
package app.search.ui

import kotlin.collections.IndexedValue

private class IndexToLabel : (IndexedValue<*>) -> String {
    override fun invoke(value: IndexedValue<*>): String {
        return (value.index + 1).toString()
    }
}
