package app.itemlist.ui

/**
 * What an item list shows in place of its body: the items, an empty-list message or an error.
 */
enum class MessageType {
    Content,
    EmptyMessage,
    ErrorMessage,
}
