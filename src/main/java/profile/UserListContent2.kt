/*
 * Shows the user page as a lazy column driven by the given scroll state. Spacing serves both as
 * the top and bottom padding and as the gap between items. ProfileContent supplies the rows from
 * the UI data, the action callback, the URL listener and the items.
 */
package profile

import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.lazy.LazyListState
import androidx.compose.runtime.Composable
import jp.co.ixralia.fril.ui.profile.UrlClickListener

@Composable
fun UserListContent2(
    userListState: LazyListState,
    userListActions: ProfileUserInfoPagerUiData,
    onUserAction: (jp.co.ixralia.fril.ui.profile.ProfileAction) -> Unit,
    userListConfig: UrlClickListener,
    userItems: List<BrandItem>
) {
    // Only vertical padding is set, so the column has no horizontal inset of its own.
    val contentPadding =
        PaddingValues(
            vertical = Spacing,
        )
    LazyColumn(
        state = userListState,
        contentPadding = contentPadding,
        verticalArrangement = Arrangement.spacedBy(Spacing)
    ) {
        // This runs inside the LazyColumn's list scope, so ProfileContent declares list items
        // here.
        ProfileContent(
            state = userListActions,
            onUserAction = onUserAction,
            userListConfig = userListConfig,
            userItems = userItems,
        )
    }
}
