/*
 * Posts to shopImageEvent whether the editable profile has a shop image source; a null profile
 * posts false.
 */
package jp.co.ixralia.fril.ui.profile.editprofile

import app.brands2.DetailsViewModel

class ShopImagePresenceUpdater(private val receiver: DetailsViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.shopImageEvent.postValue(DetailsViewModel.ImagePresence(receiver.editableProfile?.shopImageSource != null))
    }
}
