package app.chat

/** Which variant of the chat screen is shown: none yet, adding, loading or refreshing. */
enum class AdEventSink {
    None,
    Add,
    Load,
    Refresh,
}

/** The page loading status that ChatUiState.setPageStatus takes. */
typealias LoadingStatus = AdEventSink
