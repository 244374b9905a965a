/*
 * Sets the following-user content on a Surface filled with the theme's background color.
 */
package jp.co.ixralia.fril.ui.mylist

import androidx.compose.material.MaterialTheme
import androidx.compose.material.Surface
import androidx.compose.runtime.Composable

@Composable
fun FollowingUserListScaffold(activity: FollowingUserListActivity) {
    Surface(
        color = MaterialTheme.colors.background,
    ) {
        FollowingUserListContent(activity)
    }
}
