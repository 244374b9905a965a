/*
 * Connects the follow screen to the activity: going back finishes it, and screen events go to the
 * event handler.
 */
package jp.co.ixralia.fril.ui.mylist

import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import app.follow.FollowScreen

@Composable
fun FollowingUserListContent(activity: FollowingUserListActivity) {
    // Keyed on the activity, so recomposition reuses both callbacks.
    val finish = remember(activity) {
        FollowingUserListFinishRef(activity)
    }
    val eventHandler = remember(activity) {
        FollowingUserListEventHandler(activity)
    }

    FollowScreen(navigateUp = finish, onEvent = eventHandler)
}
