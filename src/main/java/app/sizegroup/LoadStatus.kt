package app.sizegroup

/** Load state of a size list: [SizeListScreen] shows a progress, the list or a retry button. */
enum class LoadStatus {
    Loading,
    Loaded,
    Error,
}
