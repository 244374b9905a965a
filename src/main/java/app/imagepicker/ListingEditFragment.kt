/*
 * Runs the listing form as a Compose view inside a fragment. ListingForm writes typed text
 * straight into viewModel.uiState. The pickers it opens as dialogs report back through this
 * fragment's listener methods, which write to uiState as well. The confirm and save-draft buttons
 * pass through onNextClick, which sends guests to registration and members on to the view model.
 * Events from the view model's channel come to handleEvent. It either checks the form and hands
 * the draft to the host activity through Callback, or saves a draft in the way the form's mode
 * calls for.
 */
package app.imagepicker

import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material3.Button
import androidx.compose.material3.OutlinedTextField
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.remember
import androidx.compose.runtime.setValue
import androidx.compose.ui.platform.LocalContext
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.Lifecycle
import androidx.lifecycle.lifecycleScope
import androidx.lifecycle.repeatOnLifecycle
import androidx.lifecycle.viewModelScope
import app.auth2.ScreenType
import app.brand.BrandSearchHost
import app.brand.SelectionDialog
import app.catalog.CatalogItem
import app.category.SuggestionsDialog
import app.common2.ErrorMessages
import app.dialog.CarriageSelectDialog
import app.dialog.PrefectureDialogFragment
import app.dialog.SelectDeliveryDateDialog
import app.dialog.SelectDeliveryMethodDialog
import app.dialog.SelectItemStatusDialogFragment
import app.dialog.SelectPurchaseRequestDialogFragment
import app.dialog.SizeSelectDialog
import app.imagepicker2.ImagePickerFragment
import app.itemdetail.ItemDraft
import app.itemdetail.ListingMethod
import app.itemdetail.ScreenPath
import app.listing2.CounterLabel
import app.listing2.ListingEvent
import app.listing2.ThumbnailList
import app.listing2.ShippingList
import app.listing2.ListingTitleType
import app.listing2.ListingViewModel
import app.listing2.PriceInputHandler
import app.listing2.saveLocalDraft
import app.listing2.saveRemoteDraft
import app.listing4.CarriageInfo
import app.listing4.DeliveryDate
import app.listing4.ItemStatus
import app.messaging.resolve
import app.sell.listing.FilterKind
import app.sell.listing.ShippingInfoState
import app.sell.listing.ShippingOption
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.ui.auth.StartRegistrationActivity
import jp.co.ixralia.fril.ui.barcode.ScanBarcodeActivity
import jp.co.ixralia.fril.ui.webview.WebViewActivity
import java.io.File
import kotlinx.coroutines.launch
import listener.ItemChangeListener

/**
 * The listing form (add item, guest add item, local and remote drafts). Its view model comes from
 * the host activity's view-model factory with this fragment's arguments as saved state; when the
 * form checks out, the host gets the draft through [Callback.submitListing].
 */
class ListingEditFragment : Fragment(), ItemChangeListener, SelectItemStatusDialogFragment.SelectItemStatusListener,
    CarriageSelectDialog.SelectCarriageListener, SelectDeliveryMethodDialog.SelectDeliveryMethodListener,
    SelectDeliveryDateDialog.SelectDeliveryDateListener, SelectPurchaseRequestDialogFragment.SelectPurchaseRequestDialogFragmentListener,
    ImagePickerFragment.ImagePickerSelectListener {

    /**
     * Implemented by the host activity. submit finds it by casting the activity, so a host that
     * does not implement it receives nothing.
     */
    interface Callback {
        fun submitListing(
            draft: ItemDraft,
            categoryFeatures: ArrayList<Int>,
            isImageModified: Boolean,
            screenPathFrom: ScreenPath,
            listingMethod: ListingMethod?,
            isBelongingListItem: Boolean,
            isBrandFillIn: Boolean,
        )
    }

    /**
     * Builds the form with all its inputs in the arguments bundle; values not given go in as null
     * or as their defaults. submit reads screen_path_from and is_belonging_list_item back from the
     * same bundle.
     */
    object Factory {
        @JvmStatic
        fun newInstance(
            actionType: ListingTitleType,
            draft: ItemDraft? = null,
            images: ArrayList<String>? = null,
            catalogItem: CatalogItem? = null,
            listingMethod: ListingMethod? = null,
            screenPathFrom: ScreenPath = ScreenPath.Other,
            fromBelongingList: Boolean = false,
            showImageSelector: Boolean = false,
        ): ListingEditFragment = ListingEditFragment().apply {
            // Keys are the ones ListingViewModel reads from its saved state.
            arguments = bundleOf(
                "mode" to actionType,
                "item_draft" to draft,
                "selected_images" to images,
                "catalog_item" to catalogItem,
                "listing_method" to listingMethod,
                "screen_path_from" to screenPathFrom,
                "is_belonging_list_item" to fromBelongingList,
                "show_image_selector" to showImageSelector,
            )
        }
    }

    /**
     * Exposed as a static field for Java callers; newInstance is also static on Factory. From Java
     * every argument must be passed, since no overloads are generated for the defaults.
     */
    companion object {
        @JvmField
        val factory = Factory
    }

    /**
     * Owned by this fragment, so it lives until the fragment is destroyed and survives a rebuilt
     * view; the activity's factory creates it.
     */
    val viewModel: ListingViewModel by viewModels(
        factoryProducer = { requireActivity().defaultViewModelProviderFactory },
    )

    // The photo editor, on one of the form's photos; its result replaces that photo.
    internal val cropLauncher = registerForActivityResult(PhotoEditorContract(), PhotoEditorResultListener(this))

    // The barcode scan; its catalog item fills the form.
    internal val galleryLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult(), ScanResultListener(this))

    // The form's photo picker (camera or gallery, then crop), a child without a view.
    internal val imageFragments get() = childFragmentManager.fragments.filterIsInstance<ImagePickerFragment>()

    // The pickers' view models (brand search, category pages) come from the activity's graph too.
    override val defaultViewModelProviderFactory get() = requireActivity().defaultViewModelProviderFactory

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The view model follows the fragment's lifecycle, not the view's.
        lifecycle.addObserver(viewModel)
        // The area dialog is shown in the child manager (see showAreaDialog), so its result is
        // listened for there, under PrefectureDialogFragment.TAG.
        childFragmentManager.setFragmentResultListener(PrefectureDialogFragment.TAG, this, PrefectureResultListener(this))
        // Added only on a fresh start. After recreation the child manager restores the picker, and
        // adding another would leave two, of which handleEvent uses the first.
        if (savedInstanceState == null) childFragmentManager.beginTransaction().add(ImagePickerFragment(), "image_picker_fragment").commit()
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the view's lifecycle owner is destroyed, so a view
            // rebuilt after a return from the back stack gets a fresh composition.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent { ListingForm(viewModel, this@ListingEditFragment) }
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // The mode's title is set again for each new view.
        requireActivity().setTitle(viewModel.mode.titleResId)
        viewLifecycleOwner.lifecycleScope.launch {
            // Events are read only while the view is started. Stopping cancels the loop, and
            // events not yet received stay in the channel for the next start.
            viewLifecycleOwner.repeatOnLifecycle(Lifecycle.State.STARTED) {
                for (event in viewModel.eventChannel) handleEvent(event)
            }
        }
    }

    override fun onResume() {
        super.onResume()
        // Counted on every resume, including a return from any activity this form opened.
        viewModel.trackScreenView()
    }

    /**
     * Camera and gallery requests go to the child picker added in onCreate, and photo edits and
     * barcode scans go to the launchers above. Events not listed are ignored.
     */
    private fun handleEvent(event: ListingEvent) {
        when (event) {
            // A listing goes on once its required fields are in, as UiEventCollector's validate action.
            is ListingEvent.Proceed -> if (event.next == ListingEvent.Proceed.Next.Validate) {
                // A failed check has already shown its toast, so the form just stays.
                if (validateListing(false)) submit()
            } else saveDraft()
            is ListingEvent.ShowError -> ErrorMessages.showError(requireContext(), event.error)
            is ListingEvent.OpenWebPage -> startActivity(WebViewActivity.createIntent(requireContext(), event.url))
            is ListingEvent.ShowMessage -> Toast.makeText(requireContext(), event.message.resolve(requireContext()), Toast.LENGTH_SHORT).show()
            is ListingEvent.CloseWithUiString -> {
                Toast.makeText(requireContext(), event.message.resolve(requireContext()), Toast.LENGTH_SHORT).show()
                requireActivity().finish()
            }
            is ListingEvent.ShowSizeSelect ->
                SizeSelectDialog.newInstance(event.sizeGroupId, 0, true).show(childFragmentManager, SizeSelectDialog.TAG)
            // Told once: listings need the seller's identity verified; the next tap goes on.
            ListingEvent.RequireIdentityVerification -> androidx.appcompat.app.AlertDialog.Builder(requireContext())
                .setMessage(R.string.listing_identity_verification_notice).setPositiveButton(R.string.ok, null).show()
            is ListingEvent.OpenCameraForPickImage -> imageFragments.first().showLimitDialog(event.limit, event.isCamera)
            // The image index travels with the params so the edit is written back to the same slot.
            is ListingEvent.EditPhoto ->
                cropLauncher.launch(PhotoEditorContract.PhotoEditorParams(event.imageIndex, event.inputUri, event.outputUri))
            is ListingEvent.OpenBarcodeScan -> galleryLauncher.launch(
                Intent(requireContext(), ScanBarcodeActivity::class.java)
                    .putExtra("is_overwrite", event.isOverwrite)
                    .putExtra("is_need_select_image", event.isNeedSelectImage),
            )
            // A message-only dialog with no buttons.
            ListingEvent.BarcodeUnavailable -> androidx.appcompat.app.AlertDialog.Builder(requireContext())
                .setMessage("開発機環境ではバーコードスキャン機能はご利用いただけません\n本番環境、またはSTG環境でご利用ください").show()
            else -> Unit
        }
    }

    override fun onPhotosSelected(tag: ImagePickerFragment, files: List<File>) {
        // Paths are added to the form's images, and markImageModified makes the next submit report
        // the images as changed.
        viewModel.uiState.images.addFilePaths(files.map { it.absolutePath })
        viewModel.markImageModified()
    }

    internal val userRegistry get() = (requireActivity().application as jp.co.ixralia.fril.FrilApplication).userRegistry

    // A guest registers first, back to the listing after it (as ListingEventHandler's submit and
    // save-draft clicks do); a member goes on.
    internal fun onNextClick(next: ListingEvent.Proceed.Next) {
        // A member's click goes to the view model unchanged. A guest's click never reaches the
        // view model; it only opens registration, with Order for confirm and SaveDraft for the
        // draft button.
        if (userRegistry.isLoggedIn()) return viewModel.onNextClick(next)
        val route = if (next == ListingEvent.Proceed.Next.Validate) ScreenType.Order else ScreenType.SaveDraft
        startActivity(StartRegistrationActivity.createIntentWithUri(requireContext(), route, "fril://post"))
    }

    internal fun showToast(resId: Int) = Toast.makeText(requireContext(), resId, Toast.LENGTH_SHORT).show()

    /**
     * The size picker's loading callback needs nothing from the form.
     */
    override fun onItemsLoaded(totalCount: Int?, items: ArrayList<out Any?>) = Unit

    // The size picker's pick: its size group, the size's id and name.
    override fun onItemUpdated(position: Int, count: Int, payload: String?) = viewModel.updateSize(count, payload)

    override fun onItemStatusSelected(status: ItemStatus, name: String) {
        // The status name is not kept. The condition button reads its name from the status itself,
        // and validateListing checks that a condition is set.
        viewModel.uiState.form.condition = status
    }

    // The form opens the condition dialog in single-selection mode only.
    override fun onItemStatusesSelected(statuses: List<ItemStatus>?) = Unit

    // Single selection with no preselected statuses.
    internal fun showItemStatusDialog() = SelectItemStatusDialogFragment().apply {
        arguments = bundleOf("multiple_selectable" to false, "selected_statuses" to null)
    }.show(childFragmentManager, SelectItemStatusDialogFragment.className)

    override fun onCarriageSelected(shipping: CarriageInfo?) {
        // A null pick clears the carriage. After that, the delivery-method row opens the carriage
        // picker first, and validateListing reports the shipping fee as missing.
        viewModel.uiState.shipping.carriage = shipping?.carriage
    }

    override fun onDeliveryMethodSelected(id: Int, name: String) {
        // The id and the name shown on the shipping row are stored together, from the same pick.
        viewModel.uiState.shipping.shippingMethodId = id
        viewModel.uiState.shipping.shippingMethodName = name
    }

    override fun onDeliveryDateSelected(deliveryDate: DeliveryDate) {
        viewModel.uiState.shipping.deliveryDate = deliveryDate
    }

    override fun onRequiredSelected(required: Boolean) {
        // Switches the purchase-request button between its required and not-required labels.
        viewModel.uiState.requestRequired = required
    }

    @Suppress("DEPRECATION")
    internal fun showPurchaseRequestDialog() = SelectPurchaseRequestDialogFragment().apply {
        // The dialog goes into the parent manager because a target fragment must belong to the
        // same FragmentManager as the dialog; the request code is 1.
        setTargetFragment(this@ListingEditFragment, 1)
    }.show(parentFragmentManager, "SelectPurchaseRequestDialogFragment")

    /**
     * Shown in the child manager. The delivery-method row calls it too when no carriage is set.
     */
    internal fun showCarriageDialog() = CarriageSelectDialog().show(childFragmentManager, CarriageSelectDialog.TAG)

    // A delivery method depends on the carriage, so with none chosen the carriage picker opens first.
    @Suppress("DEPRECATION")
    internal fun showDeliveryMethodDialog() {
        val carriage = viewModel.uiState.shipping.carriage
        if (carriage == null) {
            Toast.makeText(requireContext(), 2131952519, Toast.LENGTH_SHORT).show()
            showCarriageDialog()
        } else {
            SelectDeliveryMethodDialog().apply {
                arguments = bundleOf("carriage" to carriage)
                // Same parent-manager and target set-up as the purchase-request dialog.
                setTargetFragment(this@ListingEditFragment, 1)
            }.show(parentFragmentManager, "SelectDeliveryMethodDialogFragment")
        }
    }

    /**
     * Its pick comes back as a fragment result, heard by the PrefectureResultListener set up in
     * onCreate.
     */
    internal fun showAreaDialog() = PrefectureDialogFragment().show(childFragmentManager, "SelectAreaDialogFragment")

    @Suppress("DEPRECATION")
    internal fun showDeliveryDateDialog() = SelectDeliveryDateDialog().apply {
        // Same parent-manager and target set-up as the purchase-request dialog.
        setTargetFragment(this@ListingEditFragment, 1)
    }.show(parentFragmentManager, "SelectDeliveryDateDialogFragment")

    // A new listing or a local draft is kept on the device (once it has a title), a remote draft
    // or a listed item on the server.
    private fun saveDraft() {
        // Set before the mode is checked, so it is true even when nothing ends up saved, as with a
        // blank title.
        viewModel.isSaveDraftButtonClicked = true
        when (viewModel.mode) {
            // A new listing or a local draft needs only a title with some non-whitespace
            // character. The save runs in viewModelScope, so it goes on after this fragment's view
            // is gone.
            ListingTitleType.AddItem, ListingTitleType.EditLocalDraft ->
                if (viewModel.uiState.textFields.titleField.value.text.isBlank()) {
                    Toast.makeText(requireContext(), R.string.saveToDraft_hasNoContentToSave, Toast.LENGTH_SHORT).show()
                } else {
                    viewModel.viewModelScope.launch { viewModel.saveLocalDraft(viewModel.currentDraft()) }
                }
            // validateListing(true) checks only the title for a server draft.
            ListingTitleType.EditRemoteDraft -> if (validateListing(true)) {
                viewModel.viewModelScope.launch { viewModel.saveRemoteDraft(viewModel.currentDraft()) }
            }
            // A listed item is turned into a server draft once the seller confirms.
            ListingTitleType.EditItem -> if (validateListing(true)) androidx.appcompat.app.AlertDialog.Builder(requireContext(), R.style.YudoDialogTheme)
                .setTitle(R.string.save_to_draft_alert_title)
                .setMessage(R.string.save_to_draft_alert_message)
                .setPositiveButton(R.string.name_save_to_draft_button, ConfirmClickListener(this))
                .setNegativeButton(R.string.dialog_cancel, null)
                .show()
            else -> Unit
        }
    }

    /**
     * The form's check before it goes on. A listing needs its title, description, a price of 300 to
     * 9,999,999 and the picks that the post requires (condition, and the shipping fee, days and area,
     * the rows marked required); a draft saved on the server ([forDraft]) needs its title. The first
     * field missing is named in a message (a wrong price marks the price field too) and the form stays.
     */
    internal fun validateListing(forDraft: Boolean): Boolean {
        val state = viewModel.uiState
        val shipping = state.shipping
        // Text that is empty or not a whole number (say "12a", or one too big for Int) gives null,
        // and so the empty-price message.
        val price = state.price.input.value.text.toIntOrNull()
        // Both ends are included: 300 and 9,999,999 pass, 299 does not.
        val isPriceValid = price != null && price in 300..9_999_999
        // Listed in the order they are reported. Only the first missing pick is named: condition,
        // then fee, days and area.
        val unpicked = listOfNotNull(
            FilterKind.Condition.titleResId.takeIf { state.form.condition == null },
            ShippingOption.ShippingFee.titleResId.takeIf { shipping.carriage == null },
            ShippingOption.ShippingTime.titleResId.takeIf { shipping.deliveryDate == null },
            ShippingOption.ShippingArea.titleResId.takeIf { shipping.prefecture.value == null },
        )
        // The order of these branches sets which message wins. A server draft stops after the
        // title, so only a blank title can fail it.
        val message = when {
            state.textFields.titleField.value.text.isBlank() -> getString(R.string.screen_booth_creation_sell_item_name_error_empty)
            forDraft -> null
            state.textFields.descriptionField.value.text.isBlank() -> getString(R.string.screen_booth_creation_sell_item_description_error_empty)
            price == null -> getString(R.string.price_empty)
            !isPriceValid -> getString(R.string.price_invalid, 300, 9_999_999)
            unpicked.isNotEmpty() -> getString(R.string.listing_required_pick, getString(unpicked.first()))
            else -> null
        }
        // Set from the price alone, whichever message is shown. For example, a blank title with a
        // price of 100 shows the title message but still marks the price field.
        if (!forDraft && !isPriceValid) state.price.hasError = true
        message?.let { Toast.makeText(requireContext(), it, Toast.LENGTH_SHORT).show() }
        // True exactly when no message was chosen.
        return message == null
    }

    private fun submit() {
        // The bundle holds what Factory put in. A missing screen path, or one that is not a
        // ScreenPath, falls back to Other, and a missing belonging flag reads as false.
        val args = requireArguments()
        // Feature values are passed as their field ids. If the activity is not a Callback, the
        // call is skipped.
        @Suppress("DEPRECATION")
        (activity as? Callback)?.submitListing(
            viewModel.currentDraft(),
            ArrayList(viewModel.uiState.form.featureValues.map { it.fieldId }),
            viewModel.isImageModified,
            args.getSerializable("screen_path_from") as? ScreenPath ?: ScreenPath.Other,
            // The view model's method: a barcode scan on the form changes it.
            viewModel.listingMethod,
            args.getBoolean("is_belonging_list_item"),
            viewModel.isBrandFillIn,
        )
    }
}

/**
 * Reads every value from viewModel.uiState and writes edits straight back into it. Taps that need
 * the fragment, such as the dialogs and the next-step buttons, go to host.
 */
@androidx.compose.runtime.Composable
private fun ListingForm(viewModel: ListingViewModel, host: ListingEditFragment) {
    val state = viewModel.uiState
    Column(
        modifier = Modifier.verticalScroll(rememberScrollState()).padding(16.dp),
        verticalArrangement = Arrangement.spacedBy(12.dp),
    ) {
        // Thumbnail taps go to the view model, and reordering is passed on to its swapImages.
        ThumbnailList(
            uiState = state.images,
            onThumbnailClick = viewModel::onThumbnailClick,
            onSwapImages = ItemSwapHandler(2, viewModel, ListingViewModel::class.java, "swapImages", "swapImages(II)V", 0)::invoke,
            modifier = Modifier.fillMaxWidth(),
        )
        // The count is read through a lambda, so the label takes the current number of image paths
        // when it draws.
        CounterLabel(Modifier) { state.images.imagePaths.size }
        TextButton(onClick = viewModel::onBarcodeScanClick) { Text(stringResource(R.string.listing_guide_barcode_title)) }
        // The title's text also feeds the category suggestions and the brand dialog below.
        OutlinedTextField(
            value = state.textFields.titleField.value,
            onValueChange = { state.textFields.titleField = state.textFields.titleField.copy(value = it) },
            label = { Text(stringResource(R.string.label_item_name)) },
            modifier = Modifier.fillMaxWidth(),
        )
        OutlinedTextField(
            value = state.textFields.descriptionField.value,
            onValueChange = { state.textFields.descriptionField = state.textFields.descriptionField.copy(value = it) },
            minLines = 4,
            modifier = Modifier.fillMaxWidth(),
        )
        // isError shows the flag that validateListing sets.
        OutlinedTextField(
            value = state.price.input.value,
            // Digits only, without leading zeros, up to seven characters typed.
            onValueChange = PriceInputHandler(viewModel::onPriceChanged),
            label = { Text(stringResource(R.string.caption_price)) },
            isError = state.price.hasError,
            modifier = Modifier.fillMaxWidth(),
        )
        TextButton(onClick = viewModel::openCategorySelector) { Text(stringResource(R.string.category)) }
        // Hidden when the form has no size. Otherwise it shows the chosen size name, or the size
        // title while none is set.
        if (!state.form.hasNoSize) TextButton(onClick = viewModel::openSizeSelector) {
            Text(state.form.sizeName.ifEmpty { stringResource(FilterKind.Size.titleResId) })
        }
        // Kept with remember in this composition only, so an open brand sheet closes when the view
        // is rebuilt.
        var isBrandSheetVisible by remember { mutableStateOf(false) }
        TextButton(onClick = { isBrandSheetVisible = true }) {
            Text(state.form.brandName.ifEmpty { stringResource(R.string.label_brand) })
        }
        TextButton(onClick = host::showItemStatusDialog) {
            Text(stringResource(state.form.condition?.getNameResId() ?: FilterKind.Condition.titleResId))
        }
        val context = LocalContext.current
        // Unlike the brand sheet, the category sheet's visibility lives in uiState; dismissing
        // sets it back to false. The title text is used as the suggestion query.
        if (state.categorySheet.isVisible) SuggestionsDialog(
            onDismissRequest = { state.categorySheet.isVisible = false },
            onCategorySelected = viewModel::selectCategory,
            openInAppWebView = { url, title -> context.startActivity(WebViewActivity.createIntent(context, url, title.resolve(context))) },
            suggestionQuery = state.textFields.titleField.value.text,
        )
        // The dialog reports the id first, while selectBrand takes the name first.
        if (isBrandSheetVisible) SelectionDialog(
            onDismissRequest = { isBrandSheetVisible = false },
            selectionType = BrandSearchHost.BrandsViewMode.Listing,
            title = state.textFields.titleField.value.text,
            onSelect = { id, name, isFillIn -> viewModel.selectBrand(name, id, isFillIn) },
        )
        // The shipping rows are the first commit's ShippingList, on the form's shipping state.
        val shipping = state.shipping
        // A new ShippingInfoState is built from the shipping fields on each composition. Each row
        // opens its own picker, and the method row goes through the carriage check first.
        ShippingList(
            uiState = ShippingInfoState(shipping.carriage, shipping.shippingMethodId, shipping.shippingMethodName, shipping.deliveryDate, shipping.prefecture.value),
            onHelpClick = {},
            onEntryClick = {
                when (it) {
                    ShippingOption.ShippingFee -> host.showCarriageDialog()
                    ShippingOption.ShippingMethod -> host.showDeliveryMethodDialog()
                    ShippingOption.ShippingTime -> host.showDeliveryDateDialog()
                    ShippingOption.ShippingArea -> host.showAreaDialog()
                }
            },
        )
        TextButton(onClick = host::showPurchaseRequestDialog) {
            Text(stringResource(if (state.requestRequired) R.string.purchase_request_required else R.string.purchase_request_not_required))
        }
        // Both buttons go through onNextClick, so a guest is sent to registration; each is
        // disabled while its own step runs.
        Button(
            onClick = { host.onNextClick(ListingEvent.Proceed.Next.Validate) },
            enabled = !state.isValidating,
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.confirm)) }
        TextButton(
            onClick = { host.onNextClick(ListingEvent.Proceed.Next.SaveDraft) },
            enabled = !state.isSavingDraft,
            modifier = Modifier.fillMaxWidth(),
        ) { Text(stringResource(R.string.name_save_to_draft_button)) }
    }
}
