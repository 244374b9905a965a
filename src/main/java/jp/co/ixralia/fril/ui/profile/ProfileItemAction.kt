package jp.co.ixralia.fril.ui.profile

import app.items3.UserItems
import profile.ProfileAction

/**
 * Item-level actions from a profile list, each carrying the tapped item.
 */
public sealed class ProfileItemAction : ProfileAction {
    public data class ItemClicked(
        public open val item: UserItems.Item,
    ) : ProfileItemAction() {}

    public data class LikeClicked(
        public open val item: UserItems.Item,
    ) : ProfileItemAction() {}
}
