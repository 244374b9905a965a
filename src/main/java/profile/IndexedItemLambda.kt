package profile

// Content type of the grid item at the given index
internal fun indexedItemLambda(contentType: (Any?) -> Any?, items: List<*>): (Int) -> Any? = { itemIndex ->
    contentType(items[itemIndex])
}
