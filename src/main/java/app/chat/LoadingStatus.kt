package app.chat

/** Which variant of the chat screen is shown: none yet, adding, loading or refreshing. */
enum class LoadingStatus {
    None,
    Add,
    Load,
    Refresh,
}
