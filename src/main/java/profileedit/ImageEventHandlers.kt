package profileedit

import androidx.lifecycle.Observer
import app.brands2.DetailsViewModel
import jp.co.ixralia.fril.ui.profile.editprofile.EditProfileActivity

/** A tap on the shop image: its picker offers the sources, and removal when there is an image. */
class NameEventHandler(private val activity: EditProfileActivity) : Observer<DetailsViewModel.ImagePresence> {
    override fun onChanged(value: DetailsViewModel.ImagePresence) {
        activity.shopImagePickerFragment.showSingleImageDialog(value.hasImage)
    }
}

/** A tap on the profile image: as for the shop image, with the profile image's picker. */
class BioEventHandler(private val activity: EditProfileActivity) : Observer<DetailsViewModel.ImagePresence> {
    override fun onChanged(value: DetailsViewModel.ImagePresence) {
        activity.profileImagePickerFragment.showSingleImageDialog(value.hasImage)
    }
}

/** Cancel, a finished save or a failed load close the editor. */
class ShopEventHandler(private val activity: EditProfileActivity) : Observer<Any> {
    override fun onChanged(value: Any) {
        if (value == DetailsViewModel.CancelEvent || value == DetailsViewModel.CloseScreen) activity.finish()
    }
}
