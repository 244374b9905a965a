package app.chat

/** Load status of the chat messages: not loaded yet, or loaded with none to show. */
enum class CardState {
    None,
    Empty,
}
