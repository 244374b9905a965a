/*
 * Builds a lazy-list item content lambda that shows the dropdown entries from the pager state and
 * turns a tap on any entry into a UserInfoClicked action carrying that entry.
 */
package jp.co.ixralia.fril.ui.profile

import androidx.compose.foundation.lazy.LazyItemScope
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import profile.DropdownType
import profile.ProfileUserInfoPagerUiData
import profileshared.UserInfoItems

/**
 * The click lambda is remembered per onAction, so entries get a new callback only when the parent
 * passes a different handler.
 */
fun BrandListItem(
    state: ProfileUserInfoPagerUiData,
    onAction: (ProfileAction) -> Unit,
): @Composable LazyItemScope.() -> Unit = {
    val list: List<DropdownType> = state.listOfInfo
    val onItemClick = remember(onAction) {
        { type: DropdownType -> onAction(ProfileAction.UserInfoClicked(type)) }
    }
    UserInfoItems(list, onItemClick)
}
