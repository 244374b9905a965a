/*
 * Chooses which message a list shows, and which load states count as loading.
 */
package app.itemlist.ui

/**
 * 表示状態を解決する
 */
fun ItemModel<*>.resolveMessage(includesSelectionStatus: Boolean): MessageType {
    // Error comes first. For example, Loaded with no more pages and no items gives EmptyMessage
    // unless includesSelectionStatus is true.
    return when {
        // エラーメッセージ表示
        listLoadState == LoadState.Error ->
            MessageType.ErrorMessage
        // 空リストのメッセージ表示
        !includesSelectionStatus && !hasMorePages && listItems.isEmpty() ->
            MessageType.EmptyMessage
        else -> MessageType.Content
    }
}

/**
 * ローディング中の状態か
 */
fun isLoadingState(state: LoadState?): Boolean =
    state == null || state == LoadState.Loading || state == LoadState.Refreshing
