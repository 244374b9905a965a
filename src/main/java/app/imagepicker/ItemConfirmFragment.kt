/*
 * Shows the listing confirmation screen as Compose content inside FrilTheme and passes the
 * fragment itself to ItemConfirmContent. Two activity-result launchers are registered when the
 * fragment is constructed. Each sends its result to a listener object that holds this fragment.
 * The Factory packs every input into the arguments under fixed keys. startCompleteActivity ends
 * the flow by opening the completion screen and closing the host activity.
 */
package app.imagepicker

import android.content.Intent
import android.os.Bundle
import android.os.Parcelable
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.contract.ActivityResultContracts.StartActivityForResult
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.viewModels
import app.exhibit.EditItemMode
import app.exhibit.ListingConfirmationViewModel
import app.itemdetail.AuthenticityStatus
import app.itemdetail.ItemDraft
import app.itemdetail.ItemId
import app.itemdetail.ListingMethod
import app.itemdetail.ScreenPath
import app.itemfeature.toParcelableList
import app.theme.FrilTheme
import jp.co.ixralia.fril.ui.webview.AddItemCompleteActivity

class ItemConfirmFragment : HiltBaseFragment() {

    /**
     * This is set in a property initializer because registerForActivityResult must be called
     * before the fragment is created. Results go to GalleryResultListener.
     */
    val firsStartActivityForResult: ActivityResultLauncher<Intent> =
            registerForActivityResult(StartActivityForResult(), GalleryResultListener(this))

    val secondStartActivityForResult: ActivityResultLauncher<Intent> =
            registerForActivityResult(StartActivityForResult(), PhotoResultListener(this))

    val viewModel: ListingConfirmationViewModel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
            ComposeView(requireContext()).apply {
                // The composition is disposed when the view tree's lifecycle is destroyed, not
                // when the view only detaches from its window.
                setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
                setContent {
                    FrilTheme {
                        ItemConfirmContent(this@ItemConfirmFragment)
                    }
                }
            }

    fun startCompleteActivity(id: Long, title: String, status: AuthenticityStatus, isBelongingListItem: Boolean, listingMethod: ListingMethod, isBrandFillIn: Boolean) {
        // Boxed on purpose: the extra is stored as a Serializable Boolean.
        val belongingListItem: Boolean? = isBelongingListItem
        val intent = Intent(requireContext(), AddItemCompleteActivity::class.java)
        // The id travels wrapped in ItemId, so the receiver has to read "item_id" as that type and
        // not as a plain Long.
        intent.putExtra("item_id", ItemId(id))
        intent.putExtra("item_title", title)
        intent.putExtra("authenticity_status", status)
        intent.putExtra("listing_method", listingMethod)
        intent.putExtra("belonging_list_item", belongingListItem)
        intent.putExtra("is_brand_fill_in", isBrandFillIn)
        startActivity(intent)
        // Finishing after the launch removes the host from the back stack, so pressing Back on the
        // completion screen does not return here.
        requireActivity().finish()
    }

    companion object Factory {
        fun newInstance(mode: EditItemMode, draft: ItemDraft, itemFeatures: ArrayList<Int>, originalPrice: Int, isImageModified: Boolean, screenPathFrom: ScreenPath, isBelongingListItem: Boolean, isBrandFillIn: Boolean): ItemConfirmFragment {
            val bundle = Bundle()
            // The mode is stored as its string form, so whoever reads "mode" has to turn the text
            // back into an EditItemMode.
            bundle.putString("mode", mode.toString())
            bundle.putInt("original_price", originalPrice)
            bundle.putParcelable("item_draft", draft)
            bundle.putParcelableArrayList("category_features", toParcelableList(itemFeatures))
            bundle.putBoolean("isImageModified", isImageModified)
            bundle.putSerializable("screen_path_from", screenPathFrom)
            bundle.putBoolean("isBelongingListItem", isBelongingListItem)
            bundle.putBoolean("isBrandFillIn", isBrandFillIn)
            val fragment = ItemConfirmFragment()
            fragment.arguments = bundle
            return fragment
        }
    }
}
