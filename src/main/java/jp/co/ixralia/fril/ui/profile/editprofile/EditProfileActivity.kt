/*
 * Hosts the profile edit screen. It connects DetailsViewModel's LiveData events to handler
 * objects, sets the Compose content, and keeps two headless ImagePickerFragment instances, one for
 * the profile image and one for the shop image. Picker callbacks are sent back to the view model
 * according to the fragment's tag. The edited and initial profiles are written into the view
 * model's SavedStateHandle before the activity state is saved, so they survive process recreation.
 */
package jp.co.ixralia.fril.ui.profile.editprofile

import android.os.Bundle
import android.view.MenuItem
import androidx.activity.compose.setContent
import androidx.activity.viewModels
import app.brands2.DetailsViewModel
import app.imagepicker2.ImagePickerFragment
import app.listing2.ProfileCallbackWrapper
import app.theme.FrilTheme
import java.io.File
import jp.co.ixralia.fril.R
import profileedit.BaseActivity
import profileedit.BioEventHandler
import profileedit.ErrorEventHandler
import profileedit.NameEventHandler
import profileedit.ProfileEventHandler
import profileedit.ShopEventHandler

class EditProfileActivity : BaseActivity(),
    ImagePickerFragment.ImagePickerSelectListener,
    ImagePickerFragment.ImagePickerActionListener {
    lateinit var profileImagePickerFragment: ImagePickerFragment
    lateinit var shopImagePickerFragment: ImagePickerFragment

    val viewModel by viewModels<DetailsViewModel>()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Each observer is bound to this activity's lifecycle, so its handler runs only while the
        // activity is at least started.
        viewModel.shopImageEvent.observe(this, NameEventHandler(this))
        viewModel.profileImageEvent.observe(this, BioEventHandler(this))
        viewModel.callbackEvent.observe(this, ProfileCallbackWrapper(1, this))
        viewModel.shopEvent.observe(this, ShopEventHandler(this))
        viewModel.dialogEvent.observe(this, ProfileEventHandler(this))
        viewModel.errorEvent.observe(this, ErrorEventHandler(this))
        lifecycle.addObserver(viewModel)

        setTitle(R.string.edit_profile)
        supportActionBar?.setDisplayHomeAsUpEnabled(true)

        setContent {
            FrilTheme {
                EditProfileScaffoldContent(this)
            }
        }

        lifecycle.addObserver(viewModel)

        // Fragments are added only on first creation. After recreation, the fragment manager
        // restores them and they are found again by tag below.
        val needToAddFragment = savedInstanceState == null

        // Both pickers share these crop extras, which ask for a 600 by 600 output.
        val cropExtras = Bundle().apply {
            putInt("outputX", 600)
            putInt("outputY", 600)
        }
        // A restored fragment with this tag is reused if one exists; otherwise a new one is
        // created whose arguments carry the crop extras under crop_extras.
        profileImagePickerFragment =
            supportFragmentManager.findFragmentByTag(IMAGE_PICKER_TAG_PROFILE) as? ImagePickerFragment
                ?: ImagePickerFragment().apply {
                    arguments = Bundle().apply { putBundle("crop_extras", cropExtras) }
                }

        shopImagePickerFragment =
            supportFragmentManager.findFragmentByTag(IMAGE_PICKER_TAG_SHOP) as? ImagePickerFragment
                ?: ImagePickerFragment().apply {
                    arguments = Bundle().apply { putBundle("crop_extras", cropExtras) }
                }

        if (needToAddFragment) {
            supportFragmentManager.beginTransaction().apply {
                add(profileImagePickerFragment, IMAGE_PICKER_TAG_PROFILE)
                add(shopImagePickerFragment, IMAGE_PICKER_TAG_SHOP)
            }.commit()
        }
    }

    override fun onOptionsItemSelected(item: MenuItem): Boolean {
        return when (item.itemId) {
            // The action bar's up arrow behaves the same as the back button.
            android.R.id.home -> {
                onBackPressed()
                true
            }
            else -> super.onOptionsItemSelected(item)
        }
    }



    override fun onSaveInstanceState(outState: Bundle) {
        // Only non-null profiles are written. A null profile leaves any earlier value under that
        // key unchanged.
        viewModel.editableProfile?.let {
            viewModel.savedStateHandle["profile"] = it
        }
        viewModel.initialProfile?.let {
            viewModel.savedStateHandle["initial_profile"] = it
        }
        super.onSaveInstanceState(outState)
    }

    override fun onGalleryRequested(fragment: ImagePickerFragment) {
        when (fragment.tag) {
            // A gallery request clears the matching image by passing null, and an unknown tag
            // throws IllegalStateException.
            IMAGE_PICKER_TAG_PROFILE -> viewModel.setProfileImage(null)
            IMAGE_PICKER_TAG_SHOP -> viewModel.setShopImage(null)
            else -> error("Unexpected Fragment Tag: ${fragment.tag}")
        }
    }

    override fun onCameraRequested(fragment: ImagePickerFragment) {
    }

    override fun onPhotosSelected(fragment: ImagePickerFragment, croppedFiles: List<File>) {
        when (fragment.tag) {
            // Only the first cropped file is used, so an empty list throws
            // IndexOutOfBoundsException.
            IMAGE_PICKER_TAG_PROFILE -> viewModel.setProfileImage(croppedFiles[0])
            IMAGE_PICKER_TAG_SHOP -> viewModel.setShopImage(croppedFiles[0])
            else -> error("Unexpected Fragment Tag: ${fragment.tag}")
        }
    }

    override fun onCancelled(fragment: ImagePickerFragment) {
    }

    override fun onPermissionResult(fragment: ImagePickerFragment, granted: Boolean) {
    }

    companion object {
        /**
         * These tags identify which picker a callback came from and are used to find restored
         * fragments again.
         */
        private const val IMAGE_PICKER_TAG_PROFILE = "profile_image_picker"
        private const val IMAGE_PICKER_TAG_SHOP = "shop_image_picker"
    }
}
