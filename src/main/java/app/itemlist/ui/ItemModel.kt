package app.itemlist.ui

/**
 * Read access to the state of an item list.
 */
interface ItemModel<Item> {
    /**
     * Current loading state of the list; SelectableItem can replace it.
     */
    fun getItemHolder(): LoadState
    fun getItemList(): Q0.u_2
    fun isSelected(): Boolean
    fun getLayoutState(): m0.E_2
}
