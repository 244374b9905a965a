package app.itemlist.ui

/**
 * Item list state that can also be changed.
 */
interface SelectableItem<Item> : ItemModel<Item> {
    /**
     * Changes the value later read through isSelected.
     */
    fun setSelected(selected: Boolean)
    fun setItemHolder(holder: LoadState?)
}
