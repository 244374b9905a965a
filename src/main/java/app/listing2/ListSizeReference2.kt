/*
 * Reports the held list's size, read afresh on each get call.
 */
package app.listing2

class ListSizeReference2(private val list: List<*>) {
    fun get() = list.size
}
