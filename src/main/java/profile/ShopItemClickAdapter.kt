package profile

/**
 * Wraps a DropdownType click as a UserInfoClicked action, so callers pass one action handler
 * instead of a per-item lambda.
 */
class ShopItemClickAdapter(
    val onClick: (jp.co.ixralia.fril.ui.profile.ProfileAction) -> Unit,
) : Function1<DropdownType, Unit> {
    override fun invoke(it: DropdownType) {
        onClick(jp.co.ixralia.fril.ui.profile.ProfileAction.UserInfoClicked(it))
    }
}
