/*
 * Callback for item list loads and for item updates at a position.
 */
package listener

interface ItemChangeListener {
    fun onItemsLoaded(totalCount: Int?, items: ArrayList<out Any?>)

    fun onItemUpdated(position: Int, count: Int, payload: String?)
}
