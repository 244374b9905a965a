/*
 * Backs the item listing form screen. It keeps the form in a ListingScreenUiStateImpl that is
 * saved in the SavedStateHandle, fills it from a draft, stored shipping defaults, picked images or
 * a scanned catalog item, and turns user actions into ListingEvent values on eventChannel for the
 * screen to carry out. Setup in init runs in order: draft details or default shipping first, then
 * images, then the catalog item, and only then a snapshot of the form is stored as savedDraft,
 * which isSameAsSavedDraft compares against. Category picks go out on busEventRepository and come
 * back to a collector in init, which also stores shipping defaults when an ItemListed event
 * arrives.
 */
package app.listing2

import analytics.Analytics
import analytics.ClickEvent
import analytics.EventFormatter
import analytics.PlainGa4Screen
import analytics.GoogleAnalyticsTracker
import analytics.KarteTracker
import analytics.Screen
import analytics.setTo
import android.net.Uri
import androidx.compose.runtime.mutableStateOf
import androidx.compose.ui.text.input.TextFieldValue
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import app.auth.UserRepository
import app.garravio.AddItemPreferencesRepository
import app.garravio.BitmapLoader
import app.garravio.BrandRepository
import app.garravio.CategoryFeatureRepository
import app.garravio.PreferencesHolder
import app.garravio.PriceSuggestionRepository
import app.garravio.SellingFeeFetcher
import app.garravio.TemporaryImageRepository
import app.garravio.WarningSellRepository
import app.common2.findHashtags
import app.common2.LifecycleAwareObserver
import app.common2.eventChannel
import app.common2.savedStateProperty
import app.catalog.CatalogItem
import app.catalog.toListingCatalogItem
import app.data.barcode.CatalogItemFetcher
import app.coroutines.AppDispatchers
import app.delivery.DeliveryMethodRepository
import app.draft2.DraftRepository
import app.draft2.DraftRepository2
import app.draft2.LocalDraftRepository
import editevents.EditEvent
import editevents.EventSink
import app.host.config.HostType
import app.host.config.ServerEnvHeaderProvider
import media.util.LocalImageRepository
import app.items3.ProfileApi
import app.messaging.UiString
import logging.Logger
import service.permission.PermissionChecker
import app.usecase.NotifyIdRequirementUseCase
import user.UserRegistry
import java.io.File
import javax.inject.Inject
import jp.co.ixralia.fril.model.BankRepository
import app.itemdetail.BelongingItem
import app.itemdetail.Category
import app.itemdetail.CategoryDataSource
import app.itemdetail.ItemDraft
import app.itemdetail.ListingMethod
import app.itemdetail.ScreenPath
import app.itemdetail.toLabel
import jp.co.ixralia.fril.ui.listing.state.ListingScreenUiStateImpl
import jp.co.ixralia.fril.ui.listing.state.listingScreenUiStateSaver
import jp.co.ixralia.fril.ui.listing.state.toItemDraft
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.filterIsInstance
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

@OptIn(SavedStateHandleSaveableApi::class)
class ListingViewModel @Inject constructor(
    private val ga4ParamsGenerator: EventFormatter,
    private val ga4Tracker: Analytics,
    private val googleAnalyticsTracker: GoogleAnalyticsTracker,
    private val karteTracker: KarteTracker,
    private val serverEnvRepository: ServerEnvHeaderProvider,
    private val permissionsRepository: PermissionChecker,
    usersRepository: UserRepository,
    internal val defaultAddItemRepository: AddItemPreferencesRepository,
    private val warningSellRepository: WarningSellRepository,
    private val priceSuggestionRepository: PriceSuggestionRepository,
    private val categorySizeRepository: CategoryDataSource,
    private val masterDataRepository: BankRepository,
    private val listingPreferenceRepository: PreferencesHolder,
    private val userRegistry: UserRegistry,
    internal val guestDraftRepository: DraftRepository2,
    internal val localDraftRepository: LocalDraftRepository,
    internal val remoteDraftRepository: DraftRepository,
    private val sellingFeeRepository: SellingFeeFetcher,
    private val remoteImageRepository: BitmapLoader,
    private val brandRepository: BrandRepository,
    private val temporaryImageRepository: TemporaryImageRepository,
    private val localImageRepository: LocalImageRepository,
    private val categoryFeatureRepository: CategoryFeatureRepository,
    private val notifyIdRequirementForListingUseCase: NotifyIdRequirementUseCase,
    private val requiredProfileRepository: ProfileApi,
    internal val deliveryMethodRepository: DeliveryMethodRepository,
    internal val busEventRepository: EventSink,
    savedStateHandle: SavedStateHandle,
    private val applicationScope: CoroutineScope,
    private val barcodeRepository: CatalogItemFetcher,
) : ViewModel(),
    LifecycleAwareObserver {
    // Keys of the arguments this view model reads once from the SavedStateHandle at construction.
    companion object {
        private const val KEY_MODE = "mode"
        private const val KEY_ITEM_DRAFT = "item_draft"
        private const val KEY_CATALOG_ITEM = "catalog_item"
        private const val KEY_SELECTED_IMAGES = "selected_images"
        private const val KEY_IS_BELONGING_LIST_ITEM = "is_belonging_list_item"
        private const val KEY_SHOW_IMAGE_SELECTOR = "show_image_selector"
        private const val KEY_SCREEN_PATH_FROM = "screen_path_from"

        /**
         * Section title sent with the GA4 screen view in trackScreenView.
         */
        private const val SECTION_TITLE = "出品情報入力"
    }

    // The running selling-fee request. onPriceChanged cancels it on every edit, so only the
    // request for the latest price keeps running.
    private var priceCheckJob: Job? = null

    // Without a mode argument the screen acts as a new listing.
    val mode: ListingTitleType = savedStateHandle[KEY_MODE] ?: ListingTitleType.AddItem

    // The draft being edited; a saved draft becomes it.
    internal var itemDraft: ItemDraft? = savedStateHandle[KEY_ITEM_DRAFT]
    private val catalogItem: CatalogItem? = savedStateHandle[KEY_CATALOG_ITEM]

    private val selectedImages: List<String>? = savedStateHandle[KEY_SELECTED_IMAGES]
    internal val isBelongingListItem: Boolean = savedStateHandle[KEY_IS_BELONGING_LIST_ITEM] ?: false
    private val isEmptyDraft = catalogItem == null && selectedImages == null && !isBelongingListItem

    // On the first run the initializer builds the state from mode and itemDraft. After the process
    // is recreated, listingScreenUiStateSaver restores the saved state instead and the initializer
    // does not run.
    private val _uiState: ListingScreenUiStateImpl by savedStateHandle.saveable(
        saver = listingScreenUiStateSaver(mode),
    ) {
        ListingScreenUiStateImpl(mode, itemDraft)
    }

    val uiState: ListingScreenUiStateImpl get() = _uiState

    val eventChannel = eventChannel<ListingEvent>()
    val isLoading = MutableStateFlow(false)
    private val isDialogVisible = mutableStateOf(false)

    // Snapshot of the form taken after setup. It lives in the SavedStateHandle, so a non-null
    // value at init means the process was recreated and setup must not fill the form again.
    private var savedDraft: ItemDraft? by savedStateProperty(savedStateHandle, "saved_draft", null)
    var isImageModified: Boolean by savedStateProperty(savedStateHandle, "is_image_modified", false)
        private set
    internal var isSaveDraftButtonClicked: Boolean by savedStateProperty(
        savedStateHandle,
        "is_save_draft_button_clicked",
        false,
    )

    private val showImageSelectorFlag: Boolean = savedStateHandle[KEY_SHOW_IMAGE_SELECTOR] ?: false
    private val screenPathFrom: ScreenPath = savedStateHandle[KEY_SCREEN_PATH_FROM] ?: ScreenPath.Other

    // Starts from whatever was passed under the same key, so a Barcode or Kataban method given by
    // the caller survives into trackScreenView.
    internal var listingMethod: ListingMethod? by savedStateProperty(
        savedStateHandle,
        "listing_method",
        savedStateHandle.get<ListingMethod>("listing_method"),
    )
    var isBrandFillIn: Boolean by savedStateProperty(savedStateHandle, "is_fill_in_brand", false)
        private set

    // The user load and the size-data prefetch start first and do not hold up the form setup
    // below.
    init {
        viewModelScope.launch {
            usersRepository.loadUser(null)
        }
        categorySizeRepository.prefetch()
        viewModelScope.launch {
            // An existing draft restores its own details. Default shipping is applied only to a
            // fully empty new listing, one with no catalog item, no picked images and no
            // belonging-list source.
            // After the process is recreated the restored form and its snapshot are kept as they are.
            val isRestored = savedDraft != null
            if (itemDraft != null && !isRestored) {
                loadDraftDetails()
            } else if (isEmptyDraft && !isRestored) {
                loadDefaultShippingSettings()
            }
            // The method's name is loaded for its id (-1: none), as ListingSaveLambda has it done.
            val methodId = _uiState.shipping.shippingMethodId
            // Launched as a child coroutine, so the title load does not delay the image and
            // catalog steps that follow.
            if (methodId != -1) launch { TitleLoadLambda(this@ListingViewModel, methodId, _uiState.shipping).invoke() }
            loadInitialImages()
            if (!isRestored) catalogItem?.let { applyCatalogItem(it) }
            // A scan whose item still needs photos opens the picker's menu, as the form's own scan does.
            if (showImageSelectorFlag && _uiState.images.imagePaths.isEmpty()) eventChannel.trySend(ListingEvent.OpenCameraForPickImage(0, 10, false))
            // The snapshot is taken last so that it includes defaults, images and catalog data.
            // Because of this, isSameAsSavedDraft reports only the user's own edits.
            if (!isRestored) savedDraft = currentDraft()
        }
        viewModelScope.launch {
            busEventRepository.events.filterIsInstance<EditEvent.CategorySelected>().collect { event ->
                val category = event.category
                // The category held before the update is read first, because resetSizeIfMismatched
                // compares against it.
                val previousCategoryId = _uiState.form.categoryId
                _uiState.form.updateCategory(category.parentId, category.id)
                resetSizeIfMismatched(previousCategoryId, category)
            }
        }
        viewModelScope.launch {
            // Each listed item's shipping fee, method and time become the defaults that
            // loadDefaultShippingSettings applies to the next empty listing.
            busEventRepository.events.filterIsInstance<EditEvent.ItemListed>().collect { saveDefaultShippingSettings(it.draft) }
        }
    }

    // Restores brand, category and size of the draft being edited.
    private suspend fun loadDraftDetails() {
        // Precondition: init calls this only when itemDraft is set.
        val draft = checkNotNull(itemDraft)
        // Each lookup maps failure to null. A failed brand gives an empty name, a failed category
        // leaves the form's category unchanged and sends a null size group to getSizeName, and a
        // missing size name becomes empty.
        val brand = masterDataRepository.deleteById(draft.brandId).getOrNull()
        val category = categorySizeRepository.fetchCategory(draft.categoryId).getOrNull()
        val sizeName = categorySizeRepository.getSizeName(category?.sizeGroupId, draft.sizeId).getOrNull()
        val form = _uiState.form
        form.updateSizeName(sizeName ?: "")
        form.brandName = brand?.name?.trim() ?: ""
        if (category != null) {
            form.updateCategory(category.parentId, category.id)
        }
    }

    private suspend fun loadInitialImages() {
        // Files restored with the UI state are kept, so photos are not downloaded a second time
        // after recreation.
        if (_uiState.images.filePaths.isNotEmpty()) return
        // Images of the draft take precedence; the picked images are used only when the draft has
        // none or there is no draft.
        val images = itemDraft?.images?.takeIf { it.isNotEmpty() } ?: selectedImages
        if (images.isNullOrEmpty()) return
        Logger.debug("original images: $images")
        // The downloads run on the IO dispatcher. Images that fail are dropped by mapNotNull, so
        // fewer paths than URLs can be added.
        val filePaths = withContext(AppDispatchers.io) {
            images.mapNotNull { downloadImageToFile(it)?.path }
        }
        _uiState.images.addFilePaths(filePaths)
    }

    internal suspend fun downloadImageToFile(url: String): File? {
        // Returns null without creating a file when the bitmap cannot be loaded.
        val bitmap = remoteImageRepository.loadBitmap(url).getOrNull() ?: return null
        val file = temporaryImageRepository.createTempImageFile()
        val result = localImageRepository.saveBitmap(bitmap, file)
        // On a save error the created temp file is deleted, null is returned and the error logged.
        val error = result.exceptionOrNull() ?: return file
        Logger.error(error)
        file.delete()
        return null
    }

    // Clears the selected size when the new category uses another size group.
    private suspend fun resetSizeIfMismatched(categoryId: Int, category: Category) {
        // Sizes are fetched for the category held before the pick. The size is cleared (id 0,
        // empty name) only when that lookup succeeds with a result whose id differs from the new
        // category's sizeGroupId. A failed or null lookup keeps the size.
        categorySizeRepository.fetchBrandById(categoryId).onSuccess { sizes ->
            if (sizes != null && category.sizeGroupId != sizes.id) {
                updateSize(0, null)
            }
        }
    }

    private suspend fun saveDefaultShippingSettings(draft: ItemDraft) {
        // Maps the draft's shipping fee, method id and shipping time onto updateBrand, updateSize
        // and updateCategory. loadDefaultShippingSettings reads them back through the matching
        // getters.
        defaultAddItemRepository.updateBrand(draft.shippingFee)
        defaultAddItemRepository.updateSize(draft.shippingMethodId)
        defaultAddItemRepository.updateCategory(draft.shippingTime)
    }

    private suspend fun loadDefaultShippingSettings() {
        _uiState.shipping.carriage = defaultAddItemRepository.getBrand()
        _uiState.shipping.shippingMethodId = defaultAddItemRepository.getSize()
        _uiState.shipping.deliveryDate = defaultAddItemRepository.getCategory()
        // The request-required flag is taken from the same stored preferences as the shipping
        // values.
        _uiState.requestRequired = defaultAddItemRepository.isEnabled()
    }

    // A saved draft is the form's new saved state: the form counts as unchanged against it.
    internal fun clearDraftState(draft: ItemDraft) {
        // Called after a draft is stored. Replacing the snapshot makes isSameAsSavedDraft true
        // again until the next edit.
        savedDraft = draft
    }

    fun isSameAsSavedDraft(): Boolean {
        // Returns false when no snapshot has been taken yet, so the form then counts as changed.
        val draft = savedDraft ?: return false
        return draft.isSameContent(currentDraft())
    }

    fun clearBrand() {
        isBrandFillIn = false
        val form = _uiState.form
        form.brandId = 0
        // Emits on brandChanges so that observers see the reset even if they only watch for brand
        // changes.
        form.brandChanges.tryEmit(Unit)
        form.subBrandId = 0
        form.brandName = ""
        form.isBrandFillIn = false
    }

    fun onPriceChanged(priceString: TextFieldValue) {
        // The old text is read before updatePrice overwrites it, because the comparison and the
        // identity check below depend on it.
        val currentPrice = _uiState.price.input.value.text
        val isSamePrice = priceString.text == currentPrice
        val isPriceChanged = !isSamePrice
        _uiState.price.updatePrice(priceString)
        // Fee and profit are cleared while a new fee is pending. The fee is filled in again only
        // by a successful fetch below.
        if (!isSamePrice || priceString.text.isEmpty()) {
            val price = _uiState.price
            price.commission = price.commission.copy(fee = "", feeRate = "")
            price.profit = price.profit.copy(profit = "")
        }
        _uiState.price.clearErrorIfValid(priceString.text)
        val price = priceString.text.toIntOrNull()
        priceCheckJob?.cancel()
        if (price != null) {
            // Fees are fetched only from 300 up. For example, 299 leaves fee and profit empty,
            // while 300 starts a request that passes along the product id only when that id is
            // positive.
            if (price >= 300) {
                val productId = _uiState.productId.takeIf { it.isPositive() }
                priceCheckJob = viewModelScope.launch {
                    sellingFeeRepository.fetchSellingFee(price, productId?.value).onSuccess {
                        _uiState.price.applySellingFee(it)
                    }
                }
            }
            viewModelScope.launch {
                // The identity-verification check runs only when the text actually changed. A
                // recomposition that passes the same value, for example "5000" again, triggers
                // nothing.
                if (!isPriceChanged) return@launch
                if (notifyIdRequirementForListingUseCase(price)) {
                    eventChannel.trySend(ListingEvent.RequireIdentityVerification)
                }
            }
        }
    }

    fun openCategorySelector() {
        // The catalog-change analytics are sent once, on the first manual change of a category
        // that was auto-filled; clearing the flag stops repeats.
        if (_uiState.form.isCategoryAutoFilled) {
            _uiState.form.isCategoryAutoFilled = false
            googleAnalyticsTracker.sendEvent(ClickEvent.ChangeCatalogCategory)
            karteTracker.trackCatalogCategoryChanged()
        }
        _uiState.categorySheet.isVisible = true
    }

    // The category sheet's pick goes out on the app's bus, which this view model collects above.
    fun selectCategory(category: Category) {
        // The sheet closes at once. The form is updated later, when the init collector receives
        // the bus event.
        _uiState.categorySheet.isVisible = false
        busEventRepository.send(EditEvent.CategorySelected(category))
    }

    // Sizes are picked within the category's size group; without a category, the category picker
    // opens instead.
    fun openSizeSelector() {
        val categoryId = _uiState.form.categoryId
        // Category id 0 means no category is chosen. The user is shown a message and the category
        // sheet opens instead.
        if (categoryId == 0) {
            eventChannel.trySend(ListingEvent.ShowMessage(UiString.StringRes(2131952520)))
            openCategorySelector()
            return
        }
        viewModelScope.launch {
            // The picker opens with the size-group id returned for the category. A null result
            // opens nothing, and a failure is shown as an error.
            categorySizeRepository.fetchBrandById(categoryId)
                .onSuccess { sizes -> if (sizes != null) eventChannel.send(ListingEvent.ShowSizeSelect(sizes.id)) }
                .onFailure { eventChannel.send(ListingEvent.ShowError(it)) }
        }
    }

    // Picks the first size of the first size group, if the category has sizes.
    private suspend fun selectDefaultSize(categoryId: Int) {
        categorySizeRepository.fetchBrandById(categoryId).onSuccess { sizes ->
            if (sizes == null || sizes.isHidden) return
            val groups = sizes.sizeTypes
            if (groups.isEmpty()) return
            val group = groups[0]
            if (group.sizes.isNotEmpty()) {
                val size = group.sizes[0]
                updateSize(size.id, size.name)
            }
        }
    }

    // A tap on a photo opens it in the photo editor, which writes the edit to a new file; a tap on
    // an empty slot picks photos, up to ten in all.
    fun onThumbnailClick(index: Int) {
        // Any index at or past the photo count counts as an empty slot. For example, with 3 photos
        // a tap on index 5 opens the picker with index 5 and room for 7 more photos.
        if (index < 0) return
        val paths = _uiState.images.imagePaths
        if (index < paths.size) {
            // The analytics position is one-based, so the first photo reports 1.
            googleAnalyticsTracker.sendEvent(ClickEvent.ClickExhibitSelectPhoto(index + 1))
            // The edited photo is written to a new temp file, so the original path stays unchanged
            // until the edit result comes back.
            val output = temporaryImageRepository.createTempImageFile()
            eventChannel.trySend(ListingEvent.EditPhoto(index, Uri.fromFile(File(paths[index])), Uri.fromFile(output)))
        } else {
            googleAnalyticsTracker.sendEvent(ClickEvent.ClickExhibitSelectPhotoNew)
            eventChannel.trySend(ListingEvent.OpenCameraForPickImage(index, 10 - paths.size, false))
        }
    }

    // The scan fills the form from the scanned catalog item, over an earlier one if there is one;
    // a form without photos asks for them after the scan. Development hosts have no scan.
    fun onBarcodeScanClick() {
        // An existing catalog code marks the scan as an overwrite. Both the analytics label and
        // the scan event carry this.
        val isOverwrite = _uiState.catalogCode.isNotEmpty()
        googleAnalyticsTracker.sendEvent(ClickEvent.ClickExhibitBarcodeScan(if (isOverwrite) "update" else "new"))
        // The analytics event is still sent before a Development host stops the scan.
        if (serverEnvRepository.value.hostEnv.hostType == HostType.Development) {
            eventChannel.trySend(ListingEvent.BarcodeUnavailable)
            return
        }
        eventChannel.trySend(ListingEvent.OpenBarcodeScan(isOverwrite, _uiState.images.imagePaths.isEmpty()))
    }

    fun markImageModified() {
        isImageModified = true
    }

    fun onMannerGuideLinkClick(shouldOpen: Boolean) {
        if (shouldOpen) {
            // The guide address is built from the current host's web base URL, so each server
            // environment opens its own page.
            val url = "${serverEnvRepository.value.hostEnv.webBaseUrl}/guide/manners#f15"
            eventChannel.trySend(ListingEvent.OpenWebPage(url))
        }
    }

    fun trackScreenView() {
        when (mode) {
            ListingTitleType.AddItem -> googleAnalyticsTracker.sendScreen(Screen.Exhibit("new"))
            ListingTitleType.AddItemGuest,
            ListingTitleType.EditLocalDraft,
            -> googleAnalyticsTracker.sendScreen(Screen.Exhibit("draft"))
            ListingTitleType.EditItem -> googleAnalyticsTracker.sendScreen(Screen.EditItem("edit"))
            ListingTitleType.EditRemoteDraft -> googleAnalyticsTracker.sendScreen(Screen.EditItem("edit_draft"))
        }
        // Edit modes report no listing method. For add modes, a Barcode or Kataban method is kept
        // and any other value is replaced by one derived from the entry screen. For example, a
        // BelongingList entry gives BelongingList and an unknown entry gives Unspecified.
        listingMethod = if (
            mode != ListingTitleType.EditItem &&
            mode != ListingTitleType.EditLocalDraft &&
            mode != ListingTitleType.EditRemoteDraft
        ) {
            if (listingMethod != ListingMethod.Barcode && listingMethod != ListingMethod.Kataban) {
                when (screenPathFrom) {
                    ScreenPath.BelongingList -> ListingMethod.BelongingList
                    ScreenPath.BelongingListIchibaWeb -> ListingMethod.BelongingListIchibaWeb
                    ScreenPath.BelongingListIchibaApp -> ListingMethod.BelongingListIchibaApp
                    else -> ListingMethod.Unspecified
                }
            } else {
                listingMethod
            }
        } else {
            null
        }
        val userId = userRegistry.currentUserId()
        val screenPath = screenPathFrom.toLabel()
        val exhibitMethod = listingMethod?.toLabel()
        // A missing user id or listing method is sent as an empty string. The same user id fills
        // both the seller and the user parameter.
        val params = listOf(
            "screen_path_from" setTo screenPath,
            "seller_user_id" setTo (userId?.toString() ?: ""),
            "user_id" setTo (userId?.toString() ?: ""),
            "exhibit_method" setTo (exhibitMethod ?: ""),
        )
        ga4Tracker.showScreen(PlainGa4Screen("exhibit", SECTION_TITLE, "出品", params))
    }

    fun selectBrand(brandName: String?, brandId: Int, isFillIn: Boolean) {
        val form = _uiState.form
        form.brandId = brandId
        form.brandChanges.tryEmit(Unit)
        form.subBrandId = 0
        form.brandName = brandName?.trim() ?: ""
        form.isBrandFillIn = isFillIn
    }

    internal fun updateSize(sizeId: Int, sizeName: String?) {
        _uiState.form.sizeId = sizeId
        _uiState.form.updateSizeName(sizeName ?: "")
    }

    override fun onCreate(owner: LifecycleOwner) {
        // Checks the cached permission when the screen is created. onNextClick checks it again
        // against the server before going on.
        if (!permissionsRepository.value.isWritingItemOnMyPage) {
            eventChannel.trySend(ListingEvent.RequestPermission)
        }
        // Listing-start tracking applies only to the two add modes, not to any edit mode.
        if (mode == ListingTitleType.AddItem || mode == ListingTitleType.AddItemGuest) {
            karteTracker.trackListingStart()
        }
    }

    override fun onDestroy(owner: LifecycleOwner) {}

    override fun onPause(owner: LifecycleOwner) {}

    override fun onResume() {}

    override fun onStart() {}

    override fun onStop(owner: LifecycleOwner) {}

    fun currentDraft(): ItemDraft {
        val uiState = _uiState
        val draft = itemDraft
        // The belonging-item fields come from the original draft and are not part of the form, so
        // they fall back to an empty hash, type 0 and IchibaType.NONE when there is no draft.
        val belongingItemHash = draft?.belongingItemHash ?: ""
        val belongingItemId = draft?.belongingType ?: 0
        val belongingItemSource = draft?.fromIchiba ?: BelongingItem.IchibaType.NONE.id
        return uiState.toItemDraft(belongingItemHash, belongingItemId, belongingItemSource)
    }

    // Returns null when the size information could not be loaded.
    private suspend fun isSizeNotRequired(categoryId: Int): Boolean? {
        // Category 0, meaning none chosen, counts as needing a size. Otherwise the answer is true
        // when no size data comes back or it is hidden, and null on failure, after the error is
        // logged.
        if (categoryId == 0) return false
        val result = categorySizeRepository.fetchBrandById(categoryId).mapCatching { it == null || it.isHidden }
        result.exceptionOrNull()?.let { Logger.error(it) }
        return result.getOrNull()
    }

    fun onNextClick(next: ListingEvent.Proceed.Next) {
        // The busy flags block a second tap while a check is running. The flag for the chosen
        // action is set here and cleared once the permission result arrives, before any event is
        // sent.
        if (_uiState.isValidating || _uiState.isSavingDraft) return
        when (next) {
            ListingEvent.Proceed.Next.Validate -> _uiState.isValidating = true
            ListingEvent.Proceed.Next.SaveDraft -> _uiState.isSavingDraft = true
        }
        viewModelScope.launch {
            val result = permissionsRepository.checkFunctionPermission()
            when (next) {
                ListingEvent.Proceed.Next.Validate -> _uiState.isValidating = false
                ListingEvent.Proceed.Next.SaveDraft -> _uiState.isSavingDraft = false
            }
            // With permission, the flow asks for identity verification when the price requires it;
            // otherwise it emits Proceed with the chosen action. Without permission it requests
            // permission.
            result.onSuccess { permissions ->
                if (!permissions.isWritingItemOnMyPage) {
                    eventChannel.send(ListingEvent.RequestPermission)
                } else {
                    // An empty or non-numeric price is checked as 0.
                    val price = _uiState.price.input.value.text.toIntOrNull() ?: 0
                    if (notifyIdRequirementForListingUseCase(price)) {
                        eventChannel.send(ListingEvent.RequireIdentityVerification)
                    } else {
                        eventChannel.send(ListingEvent.Proceed(next))
                    }
                }
            }
            // A failed permission check sends only this error, and none of the events above.
            result.exceptionOrNull()?.let { eventChannel.send(ListingEvent.ShowError(it)) }
        }
    }

    /**
     * Looks up a scanned item's catalog entry by its code and fills the form with it (category,
     * brand and price included); a failed or empty lookup fills it from the scan alone.
     */
    suspend fun loadCatalogDetails(catalogItem: catalog.CatalogItem) {
        // Any lookup failure becomes null and falls back to the scan's own data.
        val details = barcodeRepository.fetchCatalogItem(catalogItem.catalogCode, "barcode").getOrNull()
        applyCatalogItem(details ?: catalogItem.toListingCatalogItem())
    }

    suspend fun applyCatalogItem(catalogItem: CatalogItem) {
        var title = catalogItem.name
        // Titles are capped at 40 characters. A 45-character name becomes its first 39 characters
        // plus an ellipsis.
        if ((title?.length ?: 0) > 40) {
            title = "${title?.take(39)}…"
        }
        if (title != null) {
            _uiState.textFields.updateTitle(title)
            val textFields = _uiState.textFields
            textFields.titleField = textFields.titleField.copy(isAutoFilled = true)
        }

        var description = catalogItem.description
        // Text longer than 1000 characters is cut. Without hashtags, or when the first one starts
        // at index 999 or later, 999 characters and an ellipsis remain.
        if (description != null && description.length > 1000) {
            // Keeps hashtags whole: cuts before the first hashtag that no longer fits.
            val firstHashtag = description.findHashtags().firstOrNull()
            if (firstHashtag == null) {
                description = description.take(999) + "…"
            } else if (firstHashtag.range.first < 999) {
                val start = firstHashtag.range.first
                val fullText: String = description
                // Splits before each '#' and drops blank pieces, such as the empty one before a
                // leading '#'. Each piece keeps the whitespace that follows it.
                val tags = fullText.substring(start)
                    .split(Regex("(?=#)"))
                    .filter { it.trim().isNotEmpty() }
                var offset = 0
                for (tag in tags) {
                    // This is the end of this tag, measured from start. The offset is where this
                    // tag begins, counting the separators before it.
                    val end = tag.trim().length + offset
                    val position = start + end
                    // Cuts at the start of the first tag that passes 1000. With start 990, the
                    // tags "#abc " and "#defgh" end at 994 and then at 990+5+6=1001, so the text
                    // is cut at 995, just before "#defgh".
                    if (position > 1000) {
                        description = fullText.substring(0, position - tag.trim().length)
                        break
                    }
                    // A tag ending exactly at 1000 still fits and is kept whole.
                    if (position == 1000) {
                        description = fullText.substring(0, 1000)
                        break
                    }
                    offset += tag.length
                }
            } else {
                description = description.take(999) + "…"
            }
        }
        if (description != null) {
            _uiState.textFields.updateDescription(description)
            val textFields = _uiState.textFields
            textFields.descriptionField = textFields.descriptionField.copy(isAutoFilled = true)
        }

        val parentCategoryId = catalogItem.parentCategoryId
        val categoryId = catalogItem.categoryId
        if (parentCategoryId != null && categoryId != null) {
            val form = _uiState.form
            form.updateCategory(parentCategoryId, categoryId)
            form.isCategoryAutoFilled = true
            // The size is cleared because it belonged to the old category. It is then either
            // marked as not needed or set to the first size of the new category.
            form.sizeId = 0
            form.updateSizeName("")
            val isSizeNotRequired = isSizeNotRequired(categoryId)
            // When the size lookup fails, hasNoSize and the size stay as they are.
            if (isSizeNotRequired != null) {
                _uiState.form.hasNoSize = isSizeNotRequired
                if (!isSizeNotRequired) {
                    selectDefaultSize(categoryId)
                }
            }
        }

        val brandId = catalogItem.brandId
        var brandJob: Job? = null
        if (brandId != null) {
            // The brand is looked up alongside the price step. A failed lookup leaves the brand
            // that was there before.
            brandJob = viewModelScope.launch {
                masterDataRepository.deleteById(brandId).onSuccess { brand ->
                    selectBrand(brand.name, brandId, true)
                }
            }
        } else {
            clearBrand()
        }

        val price = catalogItem.price
        if (price != null) {
            val priceInput = _uiState.price
            priceInput.input = priceInput.input.copy(isAutoFilled = true)
            // Goes through the normal price path, so the fee fetch and the identity check run as
            // for typed input.
            onPriceChanged(TextFieldValue(price.toString()))
        }
        // Waiting here means the caller resumes only after the brand is filled. The fee request
        // started by onPriceChanged is not awaited.
        brandJob?.join()
    }
}
