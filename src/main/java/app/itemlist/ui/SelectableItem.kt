package app.itemlist.ui

/**
 * Item list state that can also be changed.
 */
interface SelectableItem<Item> : ItemModel<Item> {
    /**
     * Changes the value later read through hasMorePages.
     */
    fun setHasMorePages(hasMorePages: Boolean)
    fun setListLoadState(state: LoadState?)
}
