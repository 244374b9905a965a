package app.gallery

/** Direction of one step of the gallery's looping pager. */
enum class PageDirection {
    PREVIOUS,
    NEXT,
}
