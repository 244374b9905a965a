/*
 * Hosts a Compose screen alongside a child ImagePickerFragment that is added without a container
 * view, and forwards results into the activity-scoped AddItemViewModel. onCreateView reuses a
 * picker the child fragment manager already holds under the tag, or builds one with crop
 * arguments. It then collects the search view model's events while the view is started. A selected
 * catalog item goes to the item view model with the Kataban listing method, and cropped photos
 * arrive through onPhotosSelected as absolute paths.
 */
package app.imagepicker

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import app.feed2.KatabanSearchViewModel
import app.imagepicker2.ImagePickerFragment
import app.imagepicker2.ImagePickerFragment.ImagePickerSelectListener
import app.itemdetail.ListingMethod
import app.theme.FrilTheme
import dagger.hilt.android.AndroidEntryPoint
import jp.co.ixralia.fril.ui.additem.AddItemViewModel
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import java.io.File

@AndroidEntryPoint
class ImagePickerHostFragment : HiltComponentFragment(), ImagePickerSelectListener {

    private val uploadViewModel by viewModels<KatabanSearchViewModel>()
    val itemViewModel by activityViewModels<AddItemViewModel>()
    private lateinit var pickerFragment: ImagePickerFragment
    /**
     * Reading this before onCreateView has run throws, because the lateinit field is still unset.
     */
    val imagePickerFragment: ImagePickerFragment get() = pickerFragment

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?) =
        ComposeView(requireContext()).apply {
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                FrilTheme {
                    TransitionComposable(fragment = this@ImagePickerHostFragment)
                }
            }
            // After recreation the manager restores the picker under this tag, so it is looked up
            // first to avoid a second instance.
            val previousPickerFragment = childFragmentManager.findFragmentByTag(TAG_IMAGE_PICKER_FRAGMENT)
                as? ImagePickerFragment
            pickerFragment = previousPickerFragment ?: createPickerFragment()
            // With a saved state the manager re-adds the restored picker itself, so adding it here
            // too would duplicate it.
            if (savedInstanceState == null && !pickerFragment.isAdded) {
                // The picker is added without a container view
                childFragmentManager.beginTransaction()
                    .add(pickerFragment, TAG_IMAGE_PICKER_FRAGMENT)
                    .commit()
            }

            // Each event is received by one collector only and is consumed once.
            val searchResult = uploadViewModel.eventFlow.receiveAsFlow()
            viewLifecycleOwner.lifecycleScope.launch {
                // Collection stops below STARTED and restarts when the view returns to STARTED.
                viewLifecycleOwner.lifecycle.repeatOnLifecycle(Lifecycle.State.STARTED) {
                    searchResult.collect {
                        when (it) {
                            is KatabanSearchViewModel.Event.KatabanSelected -> {
                                itemViewModel.onCatalogItemSelected(
                                    catalogItem = it.catalogItem,
                                    listingMethod = ListingMethod.Kataban,
                                    showImageSelector = false,
                                )
                                uploadViewModel.trackScreen()
                            }
                        }
                    }
                }
            }
        }

    override fun onResume() {
        super.onResume()
        // The screen is tracked on every resume and again after each catalog selection.
        uploadViewModel.trackScreen()
    }

    override fun onPhotosSelected(fragment: ImagePickerFragment, croppedFiles: List<File>) {
        itemViewModel.onPhotosSelected(croppedFiles.map { it.absolutePath })
    }

    private fun createPickerFragment() =
        ImagePickerFragment().apply {
            // The picker reads these under "crop_extras": a 1080 by 1080 output and QR code
            // detection turned on.
            arguments = bundleOf(
                "crop_extras" to bundleOf(
                    "outputX" to 1080,
                    "outputY" to 1080,
                    "detect_qr_code" to true,
                )
            )
        }

    private companion object {
        const val TAG_IMAGE_PICKER_FRAGMENT = "image_picker_fragment"
    }
}
