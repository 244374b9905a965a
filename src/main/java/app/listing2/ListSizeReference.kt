/*
 * Returns the wrapped list's size, read on each get call rather than once at construction.
 */
package app.listing2

class ListSizeReference(
    private val list: List<*>,
) {
    fun get(): Int {
        return list.size
    }
}
