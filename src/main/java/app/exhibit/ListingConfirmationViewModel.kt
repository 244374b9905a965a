/*
 * Drives the confirmation step of listing an item. It reads the edit mode, prices and flags from
 * SavedStateHandle, restores or builds the form state, and fills in size names, the delivery
 * method name and selling fees from repositories in viewModelScope. Each onResume re-checks
 * authenticity and the seller's profile and SMS verification, and onSubmitClick uses that stored
 * verification either to open the missing step or to call submitListing. A successful post stores
 * the returned id, passes the shipping fee, method and time to the preferences repository, deletes
 * any local draft, then emits a completion effect and bus event that depend on the mode. Screen
 * state is read through uiState, alertState and dialogState, navigation goes out through the
 * effects channel, and toasts go out through events.
 */
package app.exhibit

import analytics.EventFormatter
import analytics.Tracker
import analytics.Analytics
import user.UserRegistry
import app.auth.UserRepository
import service.permission.PermissionChecker
import app.garravio.AddItemPreferencesRepository
import app.garravio.AuthenticityStatusRepository
import app.garravio.ItemPostRepository
import app.garravio.SellingFeeFetcher
import app.common2.LifecycleAwareObserver
import app.common2.savedStateDelegate
import app.common2.toErrorMessage
import app.coroutines.AppDispatchers
import app.delivery.DeliveryMethodRepository
import app.draft2.LocalDraftRepository
import app.host.config.ServerEnvHeaderProvider
import app.image.DeleteTemporaryImageFilesUseCase
import app.itemdetail.AuthenticityStatus
import app.itemdetail.AuthenticityType
import app.itemdetail.CategoryDataSource
import app.itemdetail.CategoryFeature
import app.itemdetail.ItemDraft
import app.itemdetail.ItemId
import app.itemdetail.ListingMethod
import app.itemdetail.ScreenPath
import app.items3.ProfileApi
import app.messaging.UiString
import app.sms.verification.SmsStatusRepository
import app.auth2.VerificationRequestType
import editevents.EditEvent
import editevents.EventSink
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.lifecycle.viewmodel.compose.SavedStateHandleSaveableApi
import androidx.lifecycle.viewmodel.compose.saveable
import java.io.Serializable
import javax.inject.Inject
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import timber.log.Timber

/**
 * The screen must forward its lifecycle through LifecycleAwareObserver, because authenticity and
 * verification are loaded only from onResume.
 */
class ListingConfirmationViewModel @Inject constructor(
    private val serverEnvRepository: ServerEnvHeaderProvider,
    private val requiredProfileRepository: ProfileApi,
    private val smsVerificationStatusRepository: SmsStatusRepository,
    private val usersRepository: UserRepository,
    private val postItemRepository: ItemPostRepository,
    private val authenticityStatusRepository: AuthenticityStatusRepository,
    private val ga4Tracker: Analytics,
    private val ga4ParamsGenerator: EventFormatter,
    private val userRegistry: UserRegistry,
    private val categorySizeRepository: CategoryDataSource,
    private val deliveryMethodRepository: DeliveryMethodRepository,
    private val sellingFeeRepository: SellingFeeFetcher,
    private val permissionsRepository: PermissionChecker,
    private val localDraftRepository: LocalDraftRepository,
    private val defaultAddItemRepository: AddItemPreferencesRepository,
    private val karteTracker: Tracker,
    private val deleteTemporaryImageFilesUseCase: DeleteTemporaryImageFilesUseCase,
    private val busEventRepository: EventSink,
    savedStateHandle: SavedStateHandle
) : ViewModel(), LifecycleAwareObserver {
    /**
     * Messages shown once, sent through the events channel.
     */
    sealed interface UiEvent {
        data class ShowToast(val message: UiString) : UiEvent
    }
    /**
     * Navigation and completion results sent through effects, which the screen collects as
     * uiEffects.
     */
    sealed interface UiEffect {
        object ListingClosed : UiEffect
        data class ItemEdited(val itemId: ItemId) : UiEffect
        object ListingCompleted : UiEffect
        data class NewItemAdded(
            val itemId: ItemId,
            val title: String,
            val authenticityStatus: AuthenticityStatus?,
            val isBelongingListItem: Boolean,
            val listingMethod: ListingMethod?,
            val isBrandFillIn: Boolean
        ) : UiEffect
        data class OpenEditRequiredProfileActivity(
            val shouldShowGuide: Boolean = true
        ) : UiEffect
        data class OpenSmsVerificationActivity(
            val requestType: VerificationRequestType,
            val isTaskRoot: Boolean = false
        ) : UiEffect
        data class OpenWebView(
            val url: String,
            val title: UiString
        ) : UiEffect
        data class LocalDraftAdded(
            val itemId: ItemId,
            val title: String,
            val authenticityStatus: AuthenticityStatus?,
            val listingMethod: ListingMethod?,
            val isBrandFillIn: Boolean
        ) : UiEffect

        data class OpenItemDetailImage(
            val pos: Int,
            val imageUrls: List<String>
        ) : UiEffect
    }

    /**
     * Serializable so the saved-state delegate can keep it across process death.
     */
    class VerificationStatus : Serializable {
        var hasRequiredProfile: Boolean = false
        var isSmsVerified: Boolean = false
    }

    /**
     * Both are set only by a successful loadAuthenticityStatus and go into the NewItemAdded and
     * LocalDraftAdded effects.
     */
    private var authenticityStatus: AuthenticityStatus? = null
    private var authenticityType: AuthenticityType? = null

    /**
     * Holds the error from a failed publish, which is shown as a dialog.
     */
    private val errorState = DialogState()

    /**
     * Stays null until the first onResume finishes loading it, and onSubmitClick does nothing
     * while it is null.
     */
    internal var verificationStatus: VerificationStatus? by
        savedStateHandle.savedStateDelegate("state_verification_status", null)
    /**
     * Construction fails if the "mode" argument is missing, and valueOf throws if the name matches
     * no EditItemMode.
     */
    private val mode: EditItemMode =
        savedStateHandle.get<String>("mode")?.let { EditItemMode.valueOf(it) } ?: error("mode must be set.")
    /**
     * A value of 0 or no value means there is no earlier price, and submitListing then sends null.
     */
    private val originalPrice = savedStateHandle.get<Int>("original_price") ?: 0
    /**
     * Defaults to true, so images count as changed unless the caller says otherwise.
     */
    private val isImageModified = savedStateHandle.get<Boolean>("isImageModified") ?: true
    private val isBelongingListItem = savedStateHandle.get<Boolean>("isBelongingListItem") ?: false
    private val listingMethod = savedStateHandle.get<ListingMethod>("listing_method")
    private val screenPathFrom = savedStateHandle.get<ScreenPath>("screen_path_from") ?: ScreenPath.Other
    private val isBrandFillIn = savedStateHandle.get<Boolean>("isBrandFillIn") ?: false
    private val categoryFeatures: List<CategoryFeature.Item> =
        savedStateHandle.get<List<CategoryFeature.Item>>("category_features") ?: emptyList()

    /**
     * Property initializers run in declaration order, so mode and categoryFeatures must be set
     * above this line, because the saver and the create call read them.
     */
    @OptIn(SavedStateHandleSaveableApi::class)
    private val _uiState: SalesFormState by savedStateHandle.saveable(
        saver = SalesFormState.saver(categoryFeatures)
    ) {
        SalesFormState.create(mode, savedStateHandle)
    }
    /**
     * Both channels use the default rendezvous capacity: trySend never suspends and delivers only
     * when a collector is already waiting, while send suspends until one receives.
     */
    internal val events = Channel<UiEvent>()
    internal val effects = Channel<UiEffect>()
    /**
     * Holds loading, fee, note, title mode and authenticity message state for the screen.
     */
    private val uiStateHolder = AlertStateHolder()

    /** What the confirmation screen shows (ItemConfirmContent) and the events and effects it handles. */
    val uiState: SalesFormState get() = _uiState
    val alertState: AlertStateHolder get() = uiStateHolder
    val dialogState: DialogState get() = errorState
    /**
     * receiveAsFlow hands each effect to a single collector, so an effect is consumed once.
     */
    val uiEffects = effects.receiveAsFlow()

    init {
        with(_uiState) {
            // An unset delivery method is replaced by the default one
            if (item.shippingMethodId == -1) {
                item = item.copy(shippingMethodId = ItemDraft.DEFAULT_DELIVERY_METHOD_ID)
            }
        }
        with(_uiState) {
            // Restored state that already has names skips these loads, but the selling fee is
            // fetched again every time the view model is created.
            if (categoryNames.isEmpty()) {
                viewModelScope.launch {
                    loadSizeNames()
                }
            }
            if (shippingMethodName.isEmpty()) {
                viewModelScope.launch {
                    loadDeliveryMethodName()
                }
            }
            viewModelScope.launch {
                loadSellingFee()
            }
            // The title says update only when editing a listed item; adding and both draft modes
            // use the sell title.
            val type = if (mode == EditItemMode.EditItem) {
                TitleOption.UPDATE
            } else {
                TitleOption.SELL
            }
            uiStateHolder.mode.value = type
        }
    }

    /**
     * Runs on each resume until a non-null authenticity type is stored, so a failed call or a
     * result with no authenticity is tried again on the next resume.
     */
    private suspend fun loadAuthenticityStatus() {
        if (authenticityType != null) return
        val item = _uiState.item
        authenticityStatusRepository.fetchAuthenticityStatus(
            item.brandId,
            item.categoryId,
            item.price,
            item.shippingMethodId
        ).onSuccess { result ->
            val status = result.authenticityStatus
            // A false apiResult is treated like no authenticity and ends in the else branch, which
            // hides the message.
            val type = if (result.apiResult) status.getAuthenticity() else null
            when (type) {
                AuthenticityType.POST_AUTHENTICITY -> {
                    val message = result.getAlertMessage()
                    uiStateHolder.showMessage(message.title, message.content)
                    uiStateHolder.authenticityMessage = uiStateHolder.authenticityMessage.copy(
                        type = AuthenticityMessageType.POST_AUTHENTICITY,
                        isVisible = true
                    )
                }

                AuthenticityType.PRE_AUTHENTICITY -> {
                    val message = result.getAlertMessage()
                    uiStateHolder.showMessage(message.title, message.content)
                    uiStateHolder.authenticityMessage = uiStateHolder.authenticityMessage.copy(
                        type = AuthenticityMessageType.PRE_AUTHENTICITY,
                        isVisible = true
                    )
                }

                else -> {
                    uiStateHolder.authenticityMessage =
                        uiStateHolder.authenticityMessage.copy(isVisible = false)
                }
            }
            // These are stored only on success, and a null type leaves the guard at the top open.
            authenticityStatus = status
            authenticityType = type
        }.onFailure { e ->
            Timber.e(e)
            uiStateHolder.authenticityMessage = uiStateHolder.authenticityMessage.copy(isVisible = false)
        }
    }

    /**
     * Flattens the sizes of every size type in the group and keeps the name of each size whose id
     * equals the item's sizeId; a null group gives an empty list.
     */
    internal suspend fun loadSizeNames() {
        categorySizeRepository.fetchBrandById(_uiState.item.categoryId)
            .onSuccess { group ->
                _uiState.categoryNames = group?.sizeTypes.orEmpty().flatMap { it.sizes }.mapNotNull { size ->
                    if (size.id == _uiState.item.sizeId) size.name else null
                }
            }
            .onFailure { e ->
                Timber.e(e)
            }
    }

    /**
     * Fees come from the server for the current price, and profit is worked out here. For example,
     * a price of 10000 with sellingFee 1000 and cashbackFee 200 gives a profit of 8800.
     */
    private suspend fun loadSellingFee() {
        val item = _uiState.item
        // An id that fails isPositive, such as that of an item not yet listed, is sent as null.
        val itemId = item.itemId.takeIf { it.isPositive() }?.value
        sellingFeeRepository.fetchSellingFee(item.price, itemId)
            .onSuccess { fee ->
                val sellingFee = fee.sellingFee
                val additionalFee = fee.cashbackFee
                // Amount left to the seller after all fees
                val profit = item.price - sellingFee - additionalFee
                uiStateHolder.updateNote(fee.note ?: "")
                // The three copies are made one after another, so each keeps the fields set by the
                // one before it.
                uiStateHolder.salesCommissionFee = uiStateHolder.salesCommissionFee.copy(
                    sellingFee = sellingFee,
                    salesCommissionVisible = true
                )
                uiStateHolder.salesCommissionFee = uiStateHolder.salesCommissionFee.copy(
                    cashbackRate = fee.cashbackRate,
                    cashbackFee = additionalFee
                )
                uiStateHolder.salesCommissionFee = uiStateHolder.salesCommissionFee.copy(profit = profit)
            }
            .onFailure { e ->
                Timber.e(e)
                // A sellingFee of -1 marks that the fee could not be loaded; visibility and the
                // other fields are left as they were.
                uiStateHolder.salesCommissionFee = uiStateHolder.salesCommissionFee.copy(sellingFee = -1)
            }
    }

    private suspend fun loadDeliveryMethodName() {
        // A null keyword gives an empty name, so the init check would load it again the next time
        // the view model is created.
        deliveryMethodRepository.findById(_uiState.item.shippingMethodId)
            .onSuccess { deliveryMethod ->
                _uiState.shippingMethodName = deliveryMethod.keyword ?: ""
            }
            .onFailure { e ->
                Timber.e(e)
                // send suspends this coroutine until the screen receives the toast.
                events.send(UiEvent.ShowToast(e.toErrorMessage()))
            }
    }

    /**
     * Runs on the IO dispatcher; any failed or missing result counts as false, which sends the
     * user to that step again when they submit.
     */
    private suspend fun loadVerificationStatus() {
        withContext(AppDispatchers.io) {
            verificationStatus = VerificationStatus().apply {
                hasRequiredProfile = requiredProfileRepository.getEditableProfile().getOrDefault(false)
                isSmsVerified = smsVerificationStatusRepository.fetchVerificationStatus().getOrNull()?.isVerified ?: false
            }
        }
    }

    /**
     * The profile check comes before SMS, so a user missing both is first sent to edit the
     * profile.
     */
    fun onSubmitClick() {
        val status = verificationStatus ?: return
        when {
            !status.hasRequiredProfile -> effects.trySend(UiEffect.OpenEditRequiredProfileActivity())
            !status.isSmsVerified -> effects.trySend(
                UiEffect.OpenSmsVerificationActivity(VerificationRequestType.ITEM_POST)
            )
            else -> viewModelScope.launch {
                submitListing()
            }
        }
    }

    /**
     * The close effect is always sent, but cancellation is tracked only for new listings and local
     * drafts.
     */
    fun onCloseClick() {
        effects.trySend(UiEffect.ListingClosed)
        if (mode == EditItemMode.AddItem || mode == EditItemMode.EditLocalDraft) {
            karteTracker.trackListingCanceled()
        }
    }

    /**
     * Called only after a successful publish, with the id the repository returned.
     */
    private suspend fun onItemPosted(itemId: ItemId) {
        // The new id is written into the state before the other steps, so the completion effects
        // and events carry it.
        val item = _uiState.item.copy(itemId = itemId)
        _uiState.item = item
        // Remember the chosen shipping settings for the next listing
        defaultAddItemRepository.updateBrand(item.shippingFee)
        defaultAddItemRepository.updateSize(item.shippingMethodId)
        defaultAddItemRepository.updateCategory(item.shippingTime)
        // A local draft kept under the listing's localDraftId (a new listing's own id, if it was
        // saved as a draft) goes once it is listed. A failed delete is only logged and does not
        // stop completion.
        if (item.localDraftId.isNotEmpty()) {
            localDraftRepository.delete(item.localDraftId).onFailure { e ->
                Timber.e(e)
            }
        }
        // Runs even when deleting the draft failed.
        notifyListingCompleted(item)
    }

    /**
     * Each mode sends its own effect. AddItem and EditLocalDraft are also tracked as completed;
     * the other modes delete temporary image files, and every mode except AddItem sends a bus
     * event.
     */
    private fun notifyListingCompleted(item: ItemDraft) {
        when (mode) {
            EditItemMode.AddItem -> {
                karteTracker.trackListingCompleted(item)
                effects.trySend(
                    UiEffect.NewItemAdded(
                        item.itemId,
                        item.title,
                        authenticityStatus,
                        isBelongingListItem,
                        listingMethod,
                        isBrandFillIn
                    )
                )
            }

            EditItemMode.EditItem -> {
                deleteTemporaryImageFilesUseCase()
                busEventRepository.send(EditEvent.EditItem(item.itemId.value))
                effects.trySend(UiEffect.ItemEdited(item.itemId))
            }

            EditItemMode.EditLocalDraft -> {
                karteTracker.trackListingCompleted(item)
                busEventRepository.send(EditEvent.PublishLocalDraft(item.localDraftId))
                effects.trySend(
                    UiEffect.LocalDraftAdded(
                        item.itemId,
                        item.title,
                        authenticityStatus,
                        listingMethod,
                        isBrandFillIn
                    )
                )
            }

            EditItemMode.EditRemoteDraft -> {
                deleteTemporaryImageFilesUseCase()
                busEventRepository.send(EditEvent.PublishRemoteDraft)
                effects.trySend(UiEffect.ListingCompleted)
            }
        }
    }

    /**
     * Shows loading, posts, and on success completes through onItemPosted or on failure shows the
     * error dialog.
     */
    internal suspend fun submitListing() {
        showLoading()
        val item = _uiState.item
        // For example, an original price of 0 becomes null, while 3000 is sent as it is.
        val originalPrice = originalPrice.takeIf { it > 0 }
        // Listing type code sent with the post request
        val listingType = when (mode) {
            EditItemMode.AddItem -> 1
            EditItemMode.EditItem -> 2
            EditItemMode.EditLocalDraft -> 3
            EditItemMode.EditRemoteDraft -> 4
        }
        // The suspending onSuccess block finishes before hideLoading runs, so the loading
        // indicator covers the draft deletion and the completion effects too.
        postItemRepository.publishItem(item, originalPrice, isImageModified, listingType, listingMethod)
            .onSuccess { itemId ->
                onItemPosted(itemId)
            }
            .onFailure { e ->
                errorState.show(e)
            }
        hideLoading()
    }

    private fun showLoading() {
        uiStateHolder.isLoading = true
    }

    private fun hideLoading() {
        uiStateHolder.isLoading = false
    }

    override fun onCreate(owner: LifecycleOwner) {}

    override fun onStart() {}

    /**
     * Starts a new coroutine on every resume. Authenticity loads first and verification after it,
     * so a returning profile or SMS screen leads to fresh verification before the next submit.
     */
    override fun onResume() {
        viewModelScope.launch {
            loadAuthenticityStatus()
            loadVerificationStatus()
        }
    }

    override fun onPause(owner: LifecycleOwner) {}

    override fun onStop(owner: LifecycleOwner) {}

    override fun onDestroy(owner: LifecycleOwner) {}
}
