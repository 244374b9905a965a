/*
 * Three actions a follow control can raise, one of which carries whether the user is already
 * following.
 */
package jp.co.ixralia.fril.ui.profile

import profile.ProfileUiAction

public sealed interface FollowButtonAction : ProfileUiAction {
    public data class FollowButton(
        public open val isFollowing: Boolean,
    ) : FollowButtonAction {}

    public object Unfollow : FollowButtonAction

    public object MenuButton : FollowButtonAction
}
