/*
 * Posts to profileImageEvent whether the editable profile currently has a profile image source; a
 * null profile posts false.
 */
package jp.co.ixralia.fril.ui.profile.editprofile

import app.brands2.DetailsViewModel

class ProfileImagePresenceUpdater(private val receiver: DetailsViewModel) : Function0<Unit> {
    override fun invoke() {
        receiver.profileImageEvent.postValue(DetailsViewModel.ImagePresence(receiver.editableProfile?.profileImageSource != null))
    }
}
