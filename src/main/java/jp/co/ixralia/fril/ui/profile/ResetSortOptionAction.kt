/*
 * Sets the banner animation option to NONE and keeps the rest of the current banner state.
 */
package jp.co.ixralia.fril.ui.profile

import profile.AnimationMode
import app.brands2.ShopProfileViewModel

class ResetSortOptionAction(private val receiver: ShopProfileViewModel) : () -> Unit {
    override fun invoke() = with(receiver) {
        bannerState.value =
            bannerState.value.copy(option = AnimationMode.NONE)
    }
}
