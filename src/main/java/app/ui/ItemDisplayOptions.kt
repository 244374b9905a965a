package app.ui

/**
 * The placeholder and error painters that the item list rows pass on to their item images (ItemRow's
 * placeholderState, ItemListBody's emptyMessagePair); callers in app/item/list name the pair ItemDisplayOptions.
 */
typealias ItemDisplayOptions = IconLabelPair
