/*
 * Exposes the wrapped list's size, read again on each access.
 */
package app.ui

class ListSizeReference(
    private val receiver: List<*>,
) {

    val size: Int
        get() = receiver.size
}
