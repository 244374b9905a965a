/*
 * Backs the item listing confirmation screen: it reads the screen arguments and the item being
 * listed from the SavedStateHandle, fills ItemConfirmState with the authenticity flag, category
 * names, delivery method, selling fee and notice visibility, and sends analytics hits. On confirm
 * it checks the stored verification status, then posts the item. After a successful post it stores
 * shipping defaults, saves a local draft when the item has one, and reports the result. The screen
 * learns of one-shot outcomes through the events channel. editableItem, authenticityStatus and
 * itemConfirmState are shared by every method. fetchAuthenticityStatus must finish before tracking
 * so that authenticity_item_status is filled in.
 */
package jp.co.ixralia.fril.fragment.additem

import android.app.Application
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.LifecycleOwner
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import access.PermissionsRepository
import analytics.Ga4ParamsGenerator
import analytics.Ga4ScreenEvent
import analytics.Ga4Tracker
import analytics.GaHit
import analytics.GoogleAnalyticsEvent
import analytics.GoogleAnalyticsTracker
import analytics.TrackingParam
import common.ErrorMapper
import common.ScreenLifecycleObserver
import delivery.DeliveryMethodRepository
import device.PermissionsRepositoryImpl
import draft.LocalDraftRepositoryImpl
import env.ServerEnvRepository
import itemconfirm.ItemConfirmState
import jp.co.ixralia.fril.R
import jp.co.ixralia.fril.fragment.additem.AddItemContract.ExhibitMode
import jp.co.ixralia.fril.model.draft.LocalDraftRepository
import jp.co.ixralia.fril.model.item.PostItemRepository
import jp.co.ixralia.fril.model.mutable.EditableItem
import jp.co.ixralia.fril.ui.listing.state.ShippingType
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.launch
import listing.AuthenticityCheck.AuthenticityStatus
import listing.AuthenticityStatusRepository
import app.itemdetail.CategoryDataSource
import listing.DefaultAddItemRepository
import listing.NoticeData
import listing.SellingFeeRepository
import model.Item
import profile.RequiredProfileRepository
import repository.AuthenticityStatusRepositoryImpl
import repository.DefaultAddItemRepositoryImpl
import repository.PostItemRepositoryImpl
import repository.SellingFeeRepositoryImpl
import app.common2.savedStateProperty
import sms.ReviewSession
import smsverification.SmsVerificationStatusRepositoryImpl
import text.ErrorInfo
import timber.log.Timber
import user.UserRegistry
import user.UsersRepository
import users.UsersRepositoryImpl
import verification.SmsVerificationStatusRepository
import java.io.Serializable

/**
 * The constructor takes concrete repository implementations. The plain parameters are exposed
 * below only through their interface types, while the val parameters are kept as given.
 */
class ItemConfirmViewModel(
    val serverEnvRepository: ServerEnvRepository,
    val requiredProfileRepository: RequiredProfileRepository,
    smsVerificationStatusRepository: SmsVerificationStatusRepositoryImpl,
    usersRepository: UsersRepositoryImpl,
    postItemRepository: PostItemRepositoryImpl,
    authenticityStatusRepository: AuthenticityStatusRepositoryImpl,
    val ga4Tracker: Ga4Tracker,
    val ga4ParamsGenerator: Ga4ParamsGenerator,
    val userRegistry: UserRegistry,
    val categorySizeRepository: CategoryDataSource,
    val deliveryMethodRepository: DeliveryMethodRepository,
    sellingFeeRepository: SellingFeeRepositoryImpl,
    val googleAnalyticsTracker: GoogleAnalyticsTracker,
    permissionsRepository: PermissionsRepositoryImpl,
    localDraftRepository: LocalDraftRepositoryImpl,
    defaultAddItemRepository: DefaultAddItemRepositoryImpl,
    val savedStateHandle: SavedStateHandle,
    application: Application,
) : AndroidViewModel(application), ScreenLifecycleObserver {

    /**
     * Each implementation is stored under its interface type, so the rest of the class calls only
     * interface methods.
     */
    val smsVerificationStatusRepository: SmsVerificationStatusRepository = smsVerificationStatusRepository
    val usersRepository: UsersRepository = usersRepository
    val postItemRepository: PostItemRepository = postItemRepository
    val authenticityStatusRepository: AuthenticityStatusRepository = authenticityStatusRepository
    val sellingFeeRepository: SellingFeeRepository = sellingFeeRepository
    val permissionsRepository: PermissionsRepository = permissionsRepository
    val localDraftRepository: LocalDraftRepository = localDraftRepository
    val defaultAddItemRepository: DefaultAddItemRepository = defaultAddItemRepository

    /**
     * Persisted under its own saved-state key with null as the default. While it is null,
     * onConfirmClicked returns without doing anything, so the screen must set it first.
     */
    var verificationStatus: VerificationStatus? by savedStateHandle.savedStateProperty(
        "state_verification_status",
        null
    )

    /**
     * This argument is required. A missing key fails construction through error(), and a string
     * that is not an ExhibitMode constant name makes valueOf throw.
     */
    val mode = savedStateHandle.get<String>("mode")?.let { ExhibitMode.valueOf(it) }
        ?: error("mode must be set.")
    /**
     * Only its price is read, and it is passed to post as originalPrice. When the argument is
     * absent, originalPrice is null.
     */
    val originalItem = savedStateHandle.get<Item>("originalItem")

    /**
     * Kept in memory only, not in saved state, so after the ViewModel is recreated it is null and
     * fetchAuthenticityStatus queries it again.
     */
    var authenticityStatus: AuthenticityStatus? = null

    /**
     * 画像が変更されたかどうか
     */
    val isImageModified = savedStateHandle.get<Boolean>("isImageModified") ?: true

    /**
     * Not used for any decision here; it is only forwarded inside NotifyUpdated.
     */
    val isBelongingListItem = savedStateHandle.get<Boolean>("isBelongingListItem") ?: false

    /**
     * 出品導線
     */
    val exhibitMethod = savedStateHandle.get<String>("exhibitMethod") ?: ""

    /**
     * 遷移元ページID
     */
    val screenPathFrom = savedStateHandle.get<String>("screen_path_from") ?: ""

    /**
     * アイテム入力画面でブランドが自動入力される
     */
    val isBrandFillIn = savedStateHandle.get<Boolean>("isBrandFillIn") ?: false

    /**
     * The launch argument editableItem is given as the default value, and the property is stored
     * under the state_editable_item key. Most methods return early when it is null, but postItem
     * requires it to be set.
     */
    var editableItem: EditableItem? by savedStateHandle.savedStateProperty(
        "state_editable_item",
        savedStateHandle.get<EditableItem>("editableItem")
    )

    /**
     * Created with the default capacity, which is a rendezvous channel. send suspends until the
     * screen receives the event, and trySend delivers only when a receiver is already waiting.
     */
    val events = Channel<ViewEvent>()

    /**
     * Serializable so that it can be held in the SavedStateHandle. Both flags start as false, so a
     * new instance sends the user to the required-profile step first.
     */
    class VerificationStatus : Serializable {
        var isRequiredProfileCompleted: Boolean = false
        var isSmsVerified: Boolean = false
    }

    /**
     * The single UI state object, written by the load and refresh methods. onResume reads the
     * delivery method back from it.
     */
    val itemConfirmState = ItemConfirmState()

    /**
     * Only a successful response stores a status, so after a failure the status stays null and the
     * next call queries again. The status is stored even when the check is not enabled.
     */
    suspend fun fetchAuthenticityStatus() {
        // The status is fetched only once
        val status = authenticityStatus
        if (status != null) return
        // Without an item there is nothing to check, so no request is made and the required flag
        // keeps its current value.
        val item = editableItem ?: return
        authenticityStatusRepository.check(
            item.categoryId,
            item.brandId,
            item.price
        ).onSuccess { response ->
            authenticityStatus = response.status
            // Authenticity is required only when both conditions hold. For example, enabled=false
            // with SUPPORT gives false, and enabled=true with NOT_COVERED also gives false.
            when {
                response.enabled && response.status == AuthenticityStatus.SUPPORT ->
                    itemConfirmState.setAuthenticityRequired(true)
                else -> itemConfirmState.setAuthenticityRequired(false)
            }
        }.onFailure {
            // A failed check is logged and the item is treated as not requiring authenticity.
            Timber.e(it)
            itemConfirmState.setAuthenticityRequired(false)
        }
    }

    /**
     * Builds the parameters from a fresh Item filled from editableItem and sends them as the
     * click_exhibit_confirm_finish click event. The tag argument becomes shipping_method, and
     * nothing is sent when there is no item.
     */
    suspend fun trackConfirmFinish(tag: String, screenPathFrom: String) {
        val item = editableItem ?: return
        val tmpItem = Item().also { it.copyFrom(item) }
        val isPurchaseRequest = ga4ParamsGenerator.purchaseRequestName(tmpItem.purchaseRequest)
        val firstCategoryName = ga4ParamsGenerator.rootCategoryName(tmpItem.categoryId)
        val secondCategoryName = ga4ParamsGenerator.categoryName(tmpItem.parentCategoryId)
        val thirdCategoryName = ga4ParamsGenerator.categoryName(tmpItem.categoryId)
        val conditionName = ga4ParamsGenerator.itemConditionName(tmpItem.condition)
        val costPayerName = ga4ParamsGenerator.shippingCostPayerName(tmpItem.shippingCostPayer)
        val sendingInDays = ga4ParamsGenerator.shippingDateEstimateName(tmpItem.shippingDateEstimate)
        val sourceAreaName = ga4ParamsGenerator.shippingFromName(tmpItem.shippingFrom)
        // received_amount below is price minus commission minus deduction. For example, price
        // 1000, commission 100 and deduction 20 give "880".
        val commissionInfo = ga4ParamsGenerator.fetchSellingFee(tmpItem.price, tmpItem.id)
        val userId = userRegistry.userId
        val params = buildList {
            add(TrackingParam.of("size", tmpItem.size.orEmpty()))
            add(TrackingParam.of("purchase_request", isPurchaseRequest))
            add(TrackingParam.of("category_id", tmpItem.categoryId.toString()))
            add(TrackingParam.of("first_category", firstCategoryName))
            add(TrackingParam.of("second_category", secondCategoryName))
            add(TrackingParam.of("third_category", thirdCategoryName))
            // A brandId of 0 is reported as an empty string rather than "0".
            add(TrackingParam.of("brand_id", if (tmpItem.brandId != 0) tmpItem.brandId.toString() else ""))
            add(TrackingParam.of("brand_name", tmpItem.brandName.orEmpty()))
            add(TrackingParam.of("item_condition", conditionName))
            add(TrackingParam.of("shipping_cost_payer", costPayerName))
            add(TrackingParam.of("shipping_method", tag))
            add(TrackingParam.of("shipping_date_estimate", sendingInDays))
            add(TrackingParam.of("shipping_from", sourceAreaName))
            add(TrackingParam.of("item_name", tmpItem.name.orEmpty()))
            add(TrackingParam.of("price", tmpItem.price.toString()))
            add(TrackingParam.of("commission", commissionInfo.commission.toString()))
            add(TrackingParam.of("commission_rate", commissionInfo.commissionRate.orEmpty()))
            add(
                TrackingParam.of(
                    "received_amount",
                    (tmpItem.price - commissionInfo.commission - commissionInfo.deduction).toString()
                )
            )
            add(TrackingParam.of("seller_user_id", tmpItem.sellerId.toString()))
            add(TrackingParam.of("user_id", userId?.toString().orEmpty()))
            add(TrackingParam.of("screen_path_from", screenPathFrom))
            // A null status, meaning it was not fetched or the check failed, is reported as an
            // empty string.
            add(
                TrackingParam.of(
                    "authenticity_item_status",
                    when (authenticityStatus) {
                        AuthenticityStatus.SUPPORT -> "post_valid"
                        AuthenticityStatus.NOT_COVERED -> "not_covered"
                        AuthenticityStatus.INVALID_SELLER -> "invalid_seller"
                        else -> ""
                    }
                )
            )
        }

        ga4Tracker.sendEvent(
            GoogleAnalyticsEvent(
                "click_exhibit_confirm_finish",
                "click",
                params
            )
        )
    }

    /**
     * Uses the same parameter set as trackConfirmFinish, but without commission_rate and with
     * exhibit_method added. It also sets seller_user_id from the registry's user id and may add
     * screen_gp1. It is sent as a screen view rather than as an event.
     */
    suspend fun trackExhibitConfirm(
        tag: String,
        screenPathFrom: String,
        exhibitMethod: String,
        isBrandFillIn: Boolean,
    ) {
        val item = editableItem ?: return
        val tmpItem = Item().also { it.copyFrom(item) }
        val isPurchaseRequest = ga4ParamsGenerator.purchaseRequestName(tmpItem.purchaseRequest)
        val firstCategoryName = ga4ParamsGenerator.rootCategoryName(tmpItem.categoryId)
        val secondCategoryName = ga4ParamsGenerator.categoryName(tmpItem.parentCategoryId)
        val thirdCategoryName = ga4ParamsGenerator.categoryName(tmpItem.categoryId)
        val conditionName = ga4ParamsGenerator.itemConditionName(tmpItem.condition)
        val costPayerName = ga4ParamsGenerator.shippingCostPayerName(tmpItem.shippingCostPayer)
        val sendingInDays = ga4ParamsGenerator.shippingDateEstimateName(tmpItem.shippingDateEstimate)
        val sourceAreaName = ga4ParamsGenerator.shippingFromName(tmpItem.shippingFrom)
        val commissionInfo = ga4ParamsGenerator.fetchSellingFee(tmpItem.price, tmpItem.id)
        val userId = userRegistry.userId
        val params = buildList {
            add(TrackingParam.of("size", tmpItem.size.orEmpty()))
            add(TrackingParam.of("purchase_request", isPurchaseRequest))
            add(TrackingParam.of("category_id", tmpItem.categoryId.toString()))
            add(TrackingParam.of("first_category", firstCategoryName))
            add(TrackingParam.of("second_category", secondCategoryName))
            add(TrackingParam.of("third_category", thirdCategoryName))
            add(TrackingParam.of("brand_id", if (tmpItem.brandId != 0) tmpItem.brandId.toString() else ""))
            add(TrackingParam.of("brand_name", tmpItem.brandName.orEmpty()))
            add(TrackingParam.of("item_condition", conditionName))
            add(TrackingParam.of("shipping_cost_payer", costPayerName))
            add(TrackingParam.of("shipping_method", tag))
            add(TrackingParam.of("shipping_date_estimate", sendingInDays))
            add(TrackingParam.of("shipping_from", sourceAreaName))
            add(TrackingParam.of("item_name", tmpItem.name.orEmpty()))
            add(TrackingParam.of("price", tmpItem.price.toString()))
            add(TrackingParam.of("commission", commissionInfo.commission.toString()))
            add(
                TrackingParam.of(
                    "received_amount",
                    (tmpItem.price - commissionInfo.commission - commissionInfo.deduction).toString()
                )
            )
            // Both seller_user_id and user_id come from userRegistry here, not from the item's
            // sellerId. A null id becomes an empty string.
            add(TrackingParam.of("seller_user_id", userId?.toString().orEmpty()))
            add(TrackingParam.of("user_id", userId?.toString().orEmpty()))
            add(TrackingParam.of("screen_path_from", screenPathFrom))
            add(TrackingParam.of("exhibit_method", exhibitMethod))
            add(
                TrackingParam.of(
                    "authenticity_item_status",
                    when (authenticityStatus) {
                        AuthenticityStatus.SUPPORT -> "post_valid"
                        AuthenticityStatus.NOT_COVERED -> "not_covered"
                        AuthenticityStatus.INVALID_SELLER -> "invalid_seller"
                        else -> ""
                    }
                )
            )
            // The extra parameter is added only for listings whose brand was filled in
            // automatically on the input screen.
            if (isBrandFillIn) {
                add(TrackingParam.of("screen_gp1", "brand_name_autofillin"))
            }
        }

        // The screen name is exhibit_confirm, and the Japanese labels are the screen title and
        // section.
        ga4Tracker.sendScreenView(
            Ga4ScreenEvent.ScreenView("exhibit_confirm", "出品内容確認", "出品", params)
        )
    }

    /**
     * Reads the category path by position: index 0 is the root, then 1, then 2. An unavailable
     * root or second level is shown as blank, but the third name is set only when available and
     * otherwise keeps its previous value. Failures are only logged.
     */
    suspend fun loadCategoryNames(categoryId: Int) {
        categorySizeRepository.fetchCategoryPath(categoryId).onSuccess {
            val item0 = it[0]
            val item1 = it[1]
            val item2 = it[2]
            when {
                !item0.isAvailable() -> itemConfirmState.firstCategory("")
                else -> itemConfirmState.firstCategory(item0.name.orEmpty())
            }
            when {
                !item1.isAvailable() -> itemConfirmState.secondCategory("")
                else -> itemConfirmState.secondCategory(item1.name.orEmpty())
            }
            when {
                item2.isAvailable() -> itemConfirmState.thirdCategory(item2.name.orEmpty())
            }
        }.onFailure {
            Timber.e(it)
        }
    }

    suspend fun loadDeliveryMethod() {
        val item = editableItem ?: return
        // -1 is rewritten to 0 on the item itself. The normalized id is therefore what post
        // receives and what saveItem stores as the default.
        if (item.deliveryMethodId == -1) {
            item.deliveryMethodId = 0
        }

        val result = deliveryMethodRepository.fetchDeliveryMethod(item.deliveryMethodId)
        result.onSuccess {
            itemConfirmState.setDeliveryMethod(it)
        }
        // A failed lookup is shown to the user as a toast built from the mapped error. Because the
        // channel has no buffer, this call waits until the screen receives the toast.
        result.onFailure {
            Timber.e(it)
            events.send(
                ViewEvent.ShowToast(
                    ErrorMapper.toUiString(it)
                )
            )
        }
    }

    /**
     * An invitation price is sent only when it is valid, and null otherwise. On success, the fee
     * state is rebuilt field by field through copy calls.
     */
    suspend fun refreshSellingFee() {
        val item = editableItem ?: return
        val invitationPrice = item.invitationPrice.takeIf { it.isValid() }?.value
        val result = sellingFeeRepository.getSellingFee(item.price, invitationPrice)
        result.onSuccess {
            val commission = it.commission
            // Example: price 3000, commission 300 and deduction 50 give profitWithoutDeduction
            // 2700 and profit 2650.
            val profitWithoutDeduction = item.price - commission
            val profit = profitWithoutDeduction - it.deduction
            val commissionRateDescription = it.commissionRate.orEmpty()
            itemConfirmState.sellingFee = itemConfirmState.sellingFee.copy(note = commissionRateDescription)
            val state = itemConfirmState
            // first() waits for the user flow's first value. The fee row is hidden for restricted
            // users.
            val isVisible = !usersRepository.userFlow.first().isRestricted
            state.sellingFee = state.sellingFee.copy(commission = commission, isVisible = isVisible)
            itemConfirmState.sellingFee = itemConfirmState.sellingFee.copy(
                originalCommission = it.originalCommission,
                deduction = it.deduction
            )
            itemConfirmState.sellingFee = itemConfirmState.sellingFee.copy(profit = profit)
        }
        result.onFailure {
            Timber.e(it)
            // -1 marks a failed fee calculation
            itemConfirmState.sellingFee = itemConfirmState.sellingFee.copy(commission = -1)
        }
    }

    /**
     * The notice is shown exactly when the response does not mark it as hidden. Failures are only
     * logged and leave the state unchanged.
     */
    suspend fun loadNoticeState(categoryId: Int) {
        val result = categorySizeRepository.fetchNotice(categoryId)
        result.onSuccess { noticeData: NoticeData ->
            itemConfirmState.setNotice(!noticeData.isNoticeHidden)
        }
        result.onFailure {
            Timber.e(it)
        }
    }

    /**
     * NotifyUpdated is sent only after the save returns. If the save or the send throws, the error
     * is logged and no event is sent.
     */
    suspend fun saveDraft(item: EditableItem) {
        runCatching {
            localDraftRepository.save(item)
            events.send(ViewEvent.NotifyUpdated(item, isBelongingListItem, exhibitMethod, isBrandFillIn))
        }.onFailure {
            Timber.e(it)
        }
    }

    fun hideLoading() {
        itemConfirmState.isLoading.value = false
    }

    /**
     * Stores the id returned by the post on the item. Either branch ends in NotifyUpdated, except
     * when saving the local draft fails.
     */
    suspend fun saveItem(postResult: PostItemRepository.ImageRef) {
        val item = editableItem ?: return
        item.itemId = postResult.itemId
        // Remember the shipping settings as defaults for the next listing
        defaultAddItemRepository.saveShippingCostPayer(item.shippingCostPayer)
        // These writes happen before the draft branch, so the defaults are kept even when the
        // draft save fails.
        defaultAddItemRepository.saveDeliveryMethodId(item.deliveryMethodId)
        defaultAddItemRepository.saveShippingFrom(item.shippingFrom)
        // A non-null localDraftId means the listing came from a local draft, so the draft is saved
        // with the new itemId before the screen is notified.
        if (item.localDraftId != null) {
            saveDraft(item)
        } else {
            events.send(ViewEvent.NotifyUpdated(item, isBelongingListItem, exhibitMethod, isBrandFillIn))
        }
    }

    /**
     * Shows the loading state, posts the item, then handles the result. requireNotNull throws when
     * editableItem is null, before any request is made.
     */
    suspend fun postItem() {
        itemConfirmState.isLoading.value = true
        val item = requireNotNull(editableItem)
        val originalPrice = originalItem?.price
        // Numeric mode code passed to the post request
        val modeCode = when (mode) {
            ExhibitMode.AddItem -> 1
            ExhibitMode.EditItem -> 2
            ExhibitMode.EditLocalDraft -> 3
            ExhibitMode.EditRemoteDraft -> 4
        }
        val result = postItemRepository.post(
            item,
            originalPrice,
            isImageModified,
            modeCode,
            exhibitMethod
        )
        result.onSuccess { postResult ->
            saveItem(postResult)
        }
        // The failure message is built with the application context and shown as an alert dialog.
        result.onFailure { t ->
            events.send(ViewEvent.ShowAlertDialog(ErrorMapper.toMessage(getApplication<Application>(), t)))
        }
        // Runs after either outcome. Because the channel has no buffer, loading is hidden only
        // after the screen has received the resulting event.
        hideLoading()
    }

    /**
     * Checks in a fixed order: required profile first, then SMS verification, then post. For
     * example, a completed profile with an unverified SMS opens SMS verification with ITEM_POST,
     * and posting starts only when both flags are true.
     */
    fun onConfirmClicked() {
        val verificationStatus = verificationStatus ?: return
        when {
            !verificationStatus.isRequiredProfileCompleted -> events.trySend(
                ViewEvent.OpenEditRequiredProfileActivity()
            )
            !verificationStatus.isSmsVerified -> events.trySend(
                ViewEvent.OpenSmsVerificationActivity(
                    ReviewSession.ITEM_POST
                )
            )
            else -> viewModelScope.launch {
                postItem()
            }
        }
    }

    /**
     * One-shot instructions for the screen, delivered through events.
     */
    sealed interface ViewEvent {
        data class OpenSmsVerificationActivity(
            val requestType: ReviewSession,
            val isTaskRoot: Boolean = false
        ) : ViewEvent

        data class OpenEditRequiredProfileActivity(val shouldShowGuide: Boolean = true) : ViewEvent
        data class OpenWebView(val url: String, val title: String) : ViewEvent
        data class OpenItemDetailImage(val pos: Int, val imageUrls: List<String>) : ViewEvent
        object EmptyViewEvent : ViewEvent
        data class ShowToast(val uiString: ErrorInfo) : ViewEvent
        data class ShowAlertDialog(val message: String) : ViewEvent
        data class CheckVerificationStatusFailure(val message: String) : ViewEvent
        data class OpenHelp(val titleId: Int = R.string.faq_sales_commission, val faqUrl: String) : ViewEvent
        data class OpenAuthenticityLP(val titleId: Int = R.string.authenticity_title, val url: String) : ViewEvent

        data class NotifyUpdated(
            val item: EditableItem,
            val isBelongingListItem: Boolean,
            val exhibitMethod: String,
            val isBrandFillIn: Boolean
        ) : ViewEvent
    }

    /**
     * This callback has no work to do here.
     */
    override fun onCreate(owner: LifecycleOwner) {}

    override fun onStart(owner: LifecycleOwner) {}

    /**
     * Delegates to the parameterless onResume so both resume paths behave the same.
     */
    override fun onResume(owner: LifecycleOwner) {
        onResume()
    }

    /**
     * Sends one legacy hit per mode. AddItem and EditLocalDraft send a screen hit, while the two
     * edit modes send an event hit.
     */
    override fun onResume() {
        when (mode) {
            ExhibitMode.AddItem -> googleAnalyticsTracker.send(GaHit.Screen("new"))
            ExhibitMode.EditItem -> googleAnalyticsTracker.send(GaHit.Event("edit"))
            ExhibitMode.EditLocalDraft -> googleAnalyticsTracker.send(GaHit.Screen("draft"))
            ExhibitMode.EditRemoteDraft -> googleAnalyticsTracker.send(GaHit.Event("edit_draft"))
        }

        // The authenticity status is fetched before the screen view is tracked, so
        // authenticity_item_status reflects the latest result.
        viewModelScope.launch {
            fetchAuthenticityStatus()
            // The entry at index 1 of the state's deliveryMethod must be a
            // ShippingType.DeliveryMethod, or the cast throws. Its method name becomes
            // shipping_method, or an empty string when the name is null.
            val deliveryMethod = itemConfirmState.deliveryMethod.get(1) as ShippingType.DeliveryMethod
            val tag = deliveryMethod.method.name.orEmpty()
            trackExhibitConfirm(
                tag,
                screenPathFrom,
                exhibitMethod,
                isBrandFillIn
            )
        }
    }

    /**
     * Pause needs no handling.
     */
    override fun onPause(owner: LifecycleOwner) {}

    /**
     * Stop needs no handling.
     */
    override fun onStop(owner: LifecycleOwner) {}

    /**
     * Destroy needs no handling, since viewModelScope is cancelled with the ViewModel itself.
     */
    override fun onDestroy(owner: LifecycleOwner) {}

}
