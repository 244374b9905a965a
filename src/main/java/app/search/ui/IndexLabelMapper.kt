/*
 * Labels an indexed value by its one-based position, so index 0 shows as "1".
 */
package app.search.ui

class IndexLabelMapper : (IndexedValue<Any?>) -> String {
    override fun invoke(value: IndexedValue<Any?>): String = (value.index + 1).toString()
}
