package app.chat

/** Load status of the chat messages: not loaded yet, loaded, or failed to load. */
enum class CardState {
    None,
    Empty,
    Error,
}
