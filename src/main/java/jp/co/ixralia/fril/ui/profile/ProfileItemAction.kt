/*
 * Profile list item events, a click and a like, each carrying the UserItems.Item it concerns.
 */
package jp.co.ixralia.fril.ui.profile

import app.items3.UserItems
import profile.ProfileUiAction

public sealed class ProfileItemAction : ProfileUiAction {
    public data class ItemClickedAction(
        public open val item: UserItems.Item,
    ) : ProfileItemAction() {}

    public data class LikeClickedAction(
        public open val item: UserItems.Item,
    ) : ProfileItemAction() {}
}
