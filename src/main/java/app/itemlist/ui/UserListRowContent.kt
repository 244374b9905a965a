/*
 * Adds one lazy-list row per element of users.items, typed by the element's runtime class, and
 * hands each row's drawing to itemRowRenderer.
 */
package app.itemlist.ui

import androidx.compose.foundation.lazy.LazyListScope
import app.ui.PlaceholderState

fun LazyListScope.UserListRowContent(
    users: MyList,
    onItemClick: (Any, Int) -> Unit,
    isMine: Boolean,
    enabled: Boolean,
    myList: PlaceholderState,
) {
    items(
        count = users.items.size,
        key = null,
        contentType = { users.items[it]::class },
    ) { index ->
        itemRowRenderer(users, index, onItemClick, isMine, enabled, myList)
    }
}
