package app.mypage

/**
 * Load state of the my-page profile header.
 */
enum class LoadState2 {
    LOADING,
    USER,
    ERROR,
    RELOADING;

    val index: Int get() = ordinal
}
