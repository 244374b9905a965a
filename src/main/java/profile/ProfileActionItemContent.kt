/*
 * Builds grid item content that shows, for a given index, that item's info panel wired to the
 * action handler.
 */
package profile

import androidx.compose.runtime.Composable
import app.items3.UserItems
import jp.co.ixralia.fril.ui.profile.ProfileInfoPanel
import jp.co.ixralia.fril.ui.profile.ProfileItemAction
import androidx.compose.foundation.lazy.grid.LazyGridItemScope

/**
 * The index must lie within items; an out-of-range index throws from the list lookup.
 */
fun ProfileActionItemContent(
    items: List<UserItems.Item>,
    onItemAction: (ProfileItemAction) -> Unit,
): @Composable LazyGridItemScope.(Int) -> Unit = { index ->
    val profileItem = items[index]
    ProfileInfoPanel(profileItem, onItemAction)
}
