/*
 * Drives an item detail screen. loadItemDetail or loadStockKeepingUnit fetch an ItemDetail in
 * viewModelScope, and applyItemDetail stores it in the SavedStateHandle as an Item plus an
 * ExtraItemInfoContainer, so later reads through getItem() and extraItemInfoContainer come from
 * saved state rather than from fields. From that stored item, updateUiFromItem,
 * updateNowAvailableBanner and updateHeader fill the Compose state holders uiState,
 * categoryFeatures and loadingState, and the stock field picks which stock view is built. One-off
 * outcomes leave through the events flow and several SingleLiveEvent streams for progress, refresh
 * and errors. Tap handlers only turn a user action into an ItemDetailEvent, and the screen acts on
 * it.
 */
package jp.co.ixralia.fril.ui.itemdetail

import analytics.Analytics
import analytics.EventFormatter
import analytics.KarteTracker
import analytics.SearchResultListener
import analytics.TrackingParameters
import android.app.Application
import android.os.Bundle
import androidx.annotation.StringRes
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateListOf
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.snapshots.SnapshotStateList
import androidx.lifecycle.AndroidViewModel
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.viewModelScope
import app.auth2.ScreenType
import app.common2.ErrorMessages
import app.common2.createDropOldestFlow
import app.common2.savedStateDelegate
import app.itemdetail.CategoryDataSource
import app.itemdetail.ItemDetail
import app.itemdetail.ItemId
import app.itemdetail.StockDisplayUnit
import app.itemdetail.Warnings
import app.host.config.ServerEnvHeaderProvider
import app.image.SingleLiveEvent
import app.itemdetail2.DeliveryUiState
import app.itemdetail2.ItemDetailState
import app.itemdetail2.BannerItem
import app.itemdetail2.DeliveryOption
import app.itemdetail2.ItemTag
import app.itemdetail2.StatusContent
import app.itemlist.ItemListState
import java.text.ParseException
import java.text.SimpleDateFormat
import java.util.Locale
import jp.co.ixralia.fril.R
import kotlinx.coroutines.launch
import app.listing4.Carriage
import app.listing4.CarriageInfo
import app.listing4.DeliveryDate
import app.listing4.DeliveryDateInfo
import app.listing4.ItemCondition
import app.listing4.ItemStatus
import app.listing4.Prefecture
import app.listing4.PrefectureInfo
import app.listing4.TransactionStatus
import logging.Logger
import model.item.Item
import service.permission.PermissionChecker
import app.postlike.PostLikeTracker
import app.items3.ProfileApi
import extra.ExtraItemInfoContainer
import app.garravio.ItemDeleter
import app.garravio.WarningFetcher
import app.brands.DataRepository
import stock.StockTypes
import user.UserRegistry

/**
 * Collaborators that are public or internal properties can be reached through the view model by
 * the code that holds it, not only by its own methods.
 */
class ItemDetailViewModel(
    application: Application,
    internal val savedStateHandle: SavedStateHandle,
    val userRegistry: UserRegistry,
    private val itemDetailRepository: DataRepository,
    val rakumaRatTracker: SearchResultListener,
    private val permissionsRepository: PermissionChecker,
    val karteTracker: KarteTracker,
    internal val useCasePostLikeItems: PostLikeTracker,
    internal val itemsDeleteRepository: ItemDeleter,
    internal val requiredProfileRepository: ProfileApi,
    private val warningPurchaseRepository: WarningFetcher,
    private val categorySizeRepository: CategoryDataSource,
    private val serverEnvRepository: ServerEnvHeaderProvider,
    val ga4Tracker: Analytics,
    private val ga4ParamsGenerator: EventFormatter,
) : AndroidViewModel(application) {
    /**
     * Everything sent on events: navigation requests, messages to show, and the results of loads
     * and checks, all for the screen to act on.
     */
    sealed interface ItemDetailEvent {
        data class FetchItemDetail(val itemId: ItemId) : ItemDetailEvent

        data object OpenSelectStockItem : ItemDetailEvent
        data class OpenRegistration(val route: ScreenType) : ItemDetailEvent
        data class OpenSearchResultWithQuery(val informalBrandName: String?) : ItemDetailEvent
        data class OpenSearchResultWithCategory(val categoryId: Int) : ItemDetailEvent
        data class OpenSearchResultWithHashTag(val hashTag: String) : ItemDetailEvent
        data class OpenSearchResultWithBrandId(val brandId: Int) : ItemDetailEvent
        /**
         * rtg has no default, unlike refererUrl, so every caller must pass it, even as null.
         */
        data class OpenItemDetail(val itemId: ItemId, val refererUrl: String? = null, val rtg: String?) : ItemDetailEvent
        data class OpenAuthenticityWithWebView(
            @param:StringRes val titleId: Int = R.string.label_authenticity,
            val url: String,
        ) : ItemDetailEvent
        data class OpenCompensationHelp(
            @param:StringRes val titleId: Int = R.string.label_compensation,
            val url: String,
        ) : ItemDetailEvent
        data class NowAvailable(
            @param:StringRes val titleId: Int = R.string.label_webview_nowavailable,
            val url: String,
        ) : ItemDetailEvent
        data class ShowAlertDialog(val message: String) : ItemDetailEvent
        data class ShowSnackbar(val message: String? = null) : ItemDetailEvent
        /**
         * applyItemDetail fills isLoaded with whether an item was already stored before this load,
         * so it is false on the first load and true on later ones.
         */
        data class ShowItemDetail(
            val item: Item,
            val extraItemInfoContainer: ExtraItemInfoContainer,
            val isLoaded: Boolean,
        ) : ItemDetailEvent
        data class TrackEvent(val grandParentCategoryId: Int) : ItemDetailEvent
        data class UpdateLikeView(val isLiked: Boolean, val likeCount: Int) : ItemDetailEvent
        data class CheckIfPurchaseAvailableSuccess(val warning: Warnings.Warning?) : ItemDetailEvent
        data class CheckIfPurchaseAvailableFailure(val message: String, val throwable: Throwable) : ItemDetailEvent
        data class CheckRequiredProfileSuccess(val isRegistered: Boolean) : ItemDetailEvent
        data class CheckRequiredProfileFailure(val message: String, val throwable: Throwable) : ItemDetailEvent
        data class UpdateStockDisplayItemsSuccess(val stockDisplayUnits: List<StockDisplayUnit>) : ItemDetailEvent
    }

    val extraItemInfoContainer: ExtraItemInfoContainer?
        get() = savedStateHandle.get<ExtraItemInfoContainer>("extraItemInfoContainer")


    /**
     * applyItemDetail stores a new Item on every successful load, so an Item kept from an earlier
     * call no longer reflects the screen.
     */
    fun getItem(): Item? = savedStateHandle["item"]

    /**
     * Set to true when a load coroutine starts and back to false after either result branch has
     * been handled.
     */
    var isFetching: Boolean = false
        private set
    private var hasPendingAction: Boolean = false
    private var isPurchaseChecked: Boolean = false

    /**
     * Written by applyItemDetail; StockTypes.typeOf(stock) then decides between the stock list and
     * the single-stock banner.
     */
    var stock: ItemDetail.Stock? = null
        private set

    /** The item's top category, once looked up after a load. */
    var grandParentCategoryId: Int? = null
        private set

    /**
     * Reads the "pageScreenParameters" key of the saved state, or null when nothing is stored
     * there.
     */
    val pageScreenParameters: Bundle? by savedStateHandle.savedStateDelegate<Bundle?>("pageScreenParameters", null)

    /**
     * Starts with one empty string rather than empty.
     */
    val displayText: SnapshotStateList<String> = mutableStateListOf("")

    /** The item's images, as the gallery shows them. */
    val imageUrls: SnapshotStateList<String> = mutableStateListOf()

    /** The image to show, as the image viewer last left it; null until then. */
    val selectedImageIndex = mutableStateOf<Int?>(null)

    /**
     * Compose state, so assigning it recomposes whatever reads it.
     */
    var lastError: Throwable? by mutableStateOf(null)

    val messageEvents: SingleLiveEvent<String> = SingleLiveEvent()

    val loadingState = ItemListState()

    val refreshEvents: SingleLiveEvent<Unit> = SingleLiveEvent()
    val progressEvents: SingleLiveEvent<Boolean> = SingleLiveEvent()
    /**
     * Every send in this class uses trySend and ignores the result, so a send that is refused
     * drops the event without suspending or failing.
     */
    val events = createDropOldestFlow<ItemDetailEvent>()
    /**
     * The flag is !refresh in loadItemDetail, and the stock and SKU loads always send false.
     */
    val errorEvents = SingleLiveEvent<Pair<Throwable, Boolean>>()
    val dialogEvents = SingleLiveEvent<Boolean>()
    val throwableEvents = SingleLiveEvent<Throwable>()
    val uiState = ItemDetailState()
    internal val categoryFeatures = DeliveryUiState()

    /**
     * Order matters: the container and item are written to saved state first, because
     * ShowItemDetail and the update methods read them back through getItem() and
     * extraItemInfoContainer.
     */
    private fun applyItemDetail(item: ItemDetail) {
        savedStateHandle["extraItemInfoContainer"] = ExtraItemInfoContainer(item)

        // Only records whether an item was already stored before this call; it becomes
        // ShowItemDetail.isLoaded.
        val soldOutStateWasInvalid = (getItem() != null)

        // Copies the fetched detail into the item kept in the saved state
        val converted = Item()
        val detail = item.item
        val info = detail?.info
        // If either detail or info is null, converted stays a default Item and still replaces the
        // stored one, and imageUrls keeps its old images.
        if (detail != null && info != null) {
            converted.itemId = info.itemId
            converted.itemHash = info.itemHash
            converted.name = info.itemName
            converted.price = info.price
            converted.sellerNote = info.detail
            converted.soldOutState = TransactionStatus.fromIntValue(info.transactionStatus)
            converted.sizeText = info.sizeName
            converted.parentCategoryId = info.parentCategoryId
            converted.sellerId = info.userId
            converted.caption = info.categoryName
            converted.categoryId = info.categoryId
            converted.thumbnailUrl = info.brandName
            converted.brandName = info.informalBrandName
            converted.statusText = info.userName
            converted.stockCount = info.informalBrandId
            converted.likeCount = detail.likeCount
            converted.shippingCode = detail.commentCount
            converted.commentText = info.sizeName
            converted.conditionCode = detail.orderUserId
            converted.editText = info.updatedAt
            converted.deliveryType = ItemStatus.fromId(info.status)
            // Each enum lookup is wrapped separately, so an unknown id is logged and leaves only
            // that field at its default while the copy goes on.
            try {
                converted.shippingPayer = Carriage.fromId(info.carriage)
            } catch (e: IllegalStateException) {
                Logger.logError(e)
            } catch (e: IllegalArgumentException) {
                Logger.logError(e)
            }
            converted.sizeGroupId = info.deliveryMethod
            converted.priceCaption = info.deliveryMethodName
            try {
                converted.itemStatus = DeliveryDate.fromId(info.deliveryDate)
            } catch (e: IllegalStateException) {
                Logger.logError(e)
            } catch (e: IllegalArgumentException) {
                Logger.logError(e)
            }
            try {
                converted.shippingMethod = Prefecture.fromId(info.deliveryArea)
            } catch (e: IllegalStateException) {
                Logger.logError(e)
            } catch (e: IllegalArgumentException) {
                Logger.logError(e)
            }
            // A likeId of 0 counts as not liked; any other value marks the item liked.
            converted.liked = info.likeId != 0L
            converted.publishDateText = info.createdAt
            converted.sizeId = info.sizeId
            converted.brandId = info.brandId
            converted.soldOut = info.isSoldOut
            // Null when there are no images; the whole list stays in the extra info container.
            converted.returnPolicy = detail.imageList.firstOrNull()
            // Clearing and refilling keeps the same SnapshotStateList instance, so composables
            // holding it see the new images.
            imageUrls.clear()
            imageUrls.addAll(detail.imageList)
            converted.shippingInfo = item.safetyBadges
            converted.detailTags = info.categoryFeatures
            converted.keywordList = info.itemConditionDetails
        }

        savedStateHandle["item"] = converted
        // Set before updateNowAvailableBanner and updateHeader run, because both read stock
        // to choose between the stock list and the single-stock banner.
        stock = item.stock

        // Both requireNotNull calls read keys written just above in this call.
        events.trySend(
            ItemDetailEvent.ShowItemDetail(requireNotNull(getItem()), requireNotNull(extraItemInfoContainer), soldOutStateWasInvalid),
        )
        updateUiFromItem()
        updateNowAvailableBanner()
        updateHeader(false)
        // Captured before the launch, so the lookup uses this load's category even if a later load
        // replaces the item first.
        val categoryId = converted.categoryId
        // A failed lookup is ignored: grandParentCategoryId keeps its earlier value and no
        // TrackEvent is sent.
        viewModelScope.launch {
            categorySizeRepository.fetchParentCategory(categoryId)
                .onSuccess { grandParent ->
                    grandParentCategoryId = grandParent.id
                    events.trySend(ItemDetailEvent.TrackEvent(grandParent.id))
                }
        }
    }

    /**
     * Does nothing when no item is stored. The processing flag goes up before the launch and down
     * after the result is handled, success or failure, so it spans the whole check.
     */
    fun checkIfPurchaseAvailable() {
        val item = getItem()
        if (item != null) {
            val sellerId = item.sellerId
            uiState.setOrderProcessing(true)
            viewModelScope.launch {
                warningPurchaseRepository.fetchWarning(sellerId)
                    .onSuccess { warning ->
                        events.trySend(ItemDetailEvent.CheckIfPurchaseAvailableSuccess(warning))
                    }
                    .onFailure { error ->
                        val message = ErrorMessages.getErrorText(getApplication<Application>(), error)
                        events.trySend(ItemDetailEvent.CheckIfPurchaseAvailableFailure(message, error))
                    }
                uiState.setOrderProcessing(false)
            }
        }
    }

    /**
     * refresh drives the progress events and the error flag; refreshView only decides whether
     * refreshEvents fires after a success.
     */
    fun loadItemDetail(refreshView: Boolean, itemId: ItemId?, itemHash: String?, referer: String?, rtg: String?, trkTag: String?, refresh: Boolean) {
        viewModelScope.launch {
            isFetching = true

            if (refresh) progressEvents.value = true

            // Null itemHash and referer are sent as empty strings; itemId goes through as given,
            // null included.
            val result = itemDetailRepository.fetchItemDetail(userRegistry.isLoggedIn(), itemId, itemHash ?: "", referer ?: "")
            result
                .onSuccess { itemDetail ->
                    with(itemDetail.item) {
                        // Tracking runs before applyItemDetail, with info that may be null when
                        // the response has no item.
                        rakumaRatTracker.onResult(
                            TrackingParameters.ShopItemViewParameters(userRegistry.currentUserId(), userRegistry.accountId, this?.info, rtg, trkTag),
                        )
                    }
                    applyItemDetail(itemDetail)
                    if (refreshView) refreshEvents.value = Unit
                }
                .onFailure { error ->
                    errorEvents.value = Pair(error, !refresh)
                }

            // Runs after either result branch, so the fetching flag and, for refreshes, the
            // progress indicator are cleared.
            isFetching = false
            if (refresh) progressEvents.value = false
        }
    }

    /** Shows the item of one stock keeping unit (the stock choice's answer) in place of this one. */
    fun loadStockKeepingUnit(stockKeepingUnitId: Long) {
        // Unlike loadItemDetail, progress is shown on every call, errors carry false, and there is
        // no tracking and no refreshEvents.
        viewModelScope.launch {
            isFetching = true
            progressEvents.value = true
            itemDetailRepository.fetchItemBySku(stockKeepingUnitId)
                .onSuccess { applyItemDetail(it) }
                .onFailure { errorEvents.value = Pair(it, false) }
            isFetching = false
            progressEvents.value = false
        }
    }

    /** A signed-out user's action that needs an account: the registration, for the given route. */
    fun openRegistration(route: ScreenType) {
        events.trySend(ItemDetailEvent.OpenRegistration(route))
    }

    /** The stock card's retry. */
    fun handleTrendingTag() = loadStockDisplayItems(true)

    fun handleHashTag(hashTag: String) {
        events.trySend(ItemDetailEvent.OpenSearchResultWithHashTag(hashTag))
    }

    fun handleCategoryTag(categoryId: Int) {
        events.trySend(ItemDetailEvent.OpenSearchResultWithCategory(categoryId))
    }

    /** The brand row: the brand's items, or a keyword search for a brand known only by its name. */
    fun handleNoneTag() {
        // A brandId of 0 counts as no brand id: brandId 0 with brandName "X" opens a keyword
        // search for "X", while brandId 12 opens that brand's items. brandName may be null.
        val item = getItem() ?: return
        events.trySend(
            if (item.brandId != 0) ItemDetailEvent.OpenSearchResultWithBrandId(item.brandId)
            else ItemDetailEvent.OpenSearchResultWithQuery(item.brandName),
        )
    }

    /** The size row, clickable while a stock keeping unit can be chosen: the stock choice. */
    fun handlePopularTag() {
        events.trySend(ItemDetailEvent.OpenSelectStockItem)
    }

    // Stock type 1 hides the banner; type 2 shows the list of stock display units
    fun updateNowAvailableBanner() {
        // Shown only when the type is not 1 and soldOutState exists with isOrdered false; a
        // missing item or soldOutState hides it.
        val shouldShowStock = StockTypes.typeOf(stock) != 1 &&
            getItem()?.soldOutState?.isOrdered == false
        if (!shouldShowStock) {
            uiState.setStockVisible(false)
            return
        }

        uiState.setStockFlags(StockTypes.typeOf(stock) == 2, isTransitioning = false)

        if (StockTypes.typeOf(stock) == 2) {
            loadStockDisplayItems(false)
        } else {
            // Uses returnPolicy, which applyItemDetail filled with the first image; with no image
            // the banner is not made visible.
            val name = stock?.viewedStockKeepingUnitName ?: ""
            val stockName = getApplication<Application>().getString(R.string.alert_nowavailable, name)
            val imageUrl = getItem()?.returnPolicy
            if (imageUrl != null) {
                uiState.stockInfo.value = uiState.stockInfo.value.copy(stockName, imageUrl)
                uiState.setStockVisible(true)
            }
        }
    }

    fun loadStockDisplayItems(isForce: Boolean) {
        // Does nothing when stock is null; displayUnitId is read before the launch.
        stock?.let { unit ->
            val displayUnitId = unit.displayUnitId
            viewModelScope.launch {
                if (isForce) progressEvents.value = true

                val result = itemDetailRepository.fetchStockDisplayUnits(displayUnitId)
                result
                    .onSuccess { stockInfo ->
                        if (StockTypes.typeOf(stock) == 2) {
                            updateHeader(true)
                        }
                        val currentItemId = getItem()?.let { ItemId(it.itemId) }
                        val stockSelection = uiState.listState
                        // Falls back to ItemId(0L) when no item is stored.
                        stockSelection.selectedItemId = currentItemId ?: ItemId(0L)
                        stockSelection.events.clear()
                        stockSelection.events.addAll(stockInfo.stockDisplayUnits)
                        uiState.setStockFlags(StockTypes.typeOf(stock) == 2, isTransitioning = false)

                        events.trySend(ItemDetailEvent.UpdateStockDisplayItemsSuccess(stockInfo.stockDisplayUnits))
                    }
                    .onFailure { error ->
                        Logger.logError(error)
                        // For a type 2 stock, a failure hides the stock and sets isTransitioning
                        // instead of reporting an error; other types send the error with false.
                        if (StockTypes.typeOf(stock) == 2) {
                            uiState.setStockFlags(isStockVisible = false, isTransitioning = true)
                        } else {
                            errorEvents.value = Pair(error, false)
                        }
                    }

                // Turned off only when isForce turned it on above.
                if (isForce) progressEvents.value = false
            }
        }
    }

    fun updateUiFromItem() {
        // True unless a signed-in user is the seller: with current user 5 and sellerId 5 it is
        // false, and with no user or no item it is true. This runs before the early return below.
        loadingState.hasError.value = if (userRegistry.currentUserId() != null && getItem() != null) {
            getItem()?.sellerId != userRegistry.currentUserId()
        } else {
            true
        }

        val item = getItem() ?: return

        item.sellerNote?.let { info ->
            uiState.summary.value = uiState.summary.value.copy(description = info)
        }

        // The parsed date is cached on the item in modifiedDate; the pattern needs a numeric zone
        // offset such as +0900. A failed parse stores null, so the next call tries again.
        val date = item.modifiedDate ?: run {
            val dateStr = item.editText ?: ""
            val parsed = try {
                SimpleDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ssZ", Locale.JAPANESE).parse(dateStr)
            } catch (ex: ParseException) {
                null
            }
            item.modifiedDate = parsed
            parsed
        }
        uiState.summary.value = uiState.summary.value.copy(updatedDate = date)

        item.caption?.let {
            uiState.setCategoryName(item.categoryId, it)
        }
        val hasBrand = item.thumbnailUrl != null || item.brandName != null
        // stockCount holds the informal brand id, so a value above 0 shows brandName (the informal
        // name) and otherwise thumbnailUrl (the brand name), or an empty string.
        val brandName = (if (item.stockCount > 0) item.brandName else item.thumbnailUrl) ?: ""

        // The casts assume contents[2], contents[3] and infoRows[0..3] hold these exact types and
        // throw ClassCastException if not. The second line copies the result of the first, so both
        // changes stay.
        uiState.contents[2] = (uiState.contents[2] as BannerItem.Brand).copy(contents = brandName)
        uiState.contents[2] = (uiState.contents[2] as BannerItem.Brand).copy(isVisible = hasBrand)

        val itemStatus = getApplication<Application>().run {
            // No matching option leaves an empty string; the shipping date and ship-from rows
            // below look up the same way.
            ItemCondition.ItemConditionOption.entries.firstOrNull {
                it.itemCondition == item.deliveryType
            }?.let { getString(it.getNameResId()) } ?: ""
        }
        val conditionDetails = item.keywordList

        uiState.contents[3] = (uiState.contents[3] as StatusContent.Status).copy(
            contents = itemStatus,
            conditionDetails = conditionDetails,
        )
        val carriageName = item.shippingPayer?.let { CarriageInfo.CarriageNames.nameOf(getApplication<Application>(), it) } ?: ""
        uiState.infoRows[0] = (uiState.infoRows[0] as DeliveryOption.ShippingCharge).copy(contents = carriageName)

        // When priceCaption is null, the delivery method row keeps its earlier text.
        item.priceCaption?.let { caption ->
            uiState.infoRows[1] = (uiState.infoRows[1] as DeliveryOption.DeliveryMethod).copy(contents = caption)
        }
        val shippingDateText = getApplication<Application>().run {
            DeliveryDateInfo.DeliveryDateOption.entries.firstOrNull {
                it.getDeliveryDate() == item.itemStatus
            }?.let { getString(it.getNameResId()) } ?: ""
        }
        uiState.infoRows[2] = (uiState.infoRows[2] as DeliveryOption.ShippingDate).copy(contents = shippingDateText)
        val shippingMethodText = getApplication<Application>().run {
            PrefectureInfo.PrefectureOption.entries.firstOrNull {
                it.prefecture == item.shippingMethod
            }?.let { getString(it.nameResId) } ?: ""
        }
        uiState.infoRows[3] = (uiState.infoRows[3] as DeliveryOption.ShippingFrom).copy(contents = shippingMethodText)

        // Without a container, the compensation and anonymous delivery flags keep their earlier
        // values.
        extraItemInfoContainer?.let { info ->
            val hasDeliveryBadge = info.hasDeliveryBadge
            val deliveryMethod = (uiState.infoRows[1] as DeliveryOption.DeliveryMethod).copy()
            uiState.infoRows[1] = deliveryMethod.copy(compensation = deliveryMethod.compensation.copy(isVisible = hasDeliveryBadge))
            uiState.setShippingVisible(
                type = ItemTag.Type.ANONYMOUS_DELIVERY,
                isVisible = info.isAnonymousDelivery,
            )
        }

        uiState.setShippingVisible(
            type = ItemTag.Type.NOW_AVAILABLE,
            isVisible = !item.liked,
        )
        // When shippingPayer is null, for example after a failed Carriage lookup, both shipping
        // tags keep their earlier visibility.
        if (item.shippingPayer != null) {
            uiState.setShippingVisible(
                type = ItemTag.Type.INCLUDED_SHIPPING,
                isVisible = item.shippingPayer == Carriage.INCLUDE,
            )
            uiState.setShippingVisible(
                type = ItemTag.Type.EXCLUDED_SHIPPING,
                isVisible = item.shippingPayer == Carriage.EXCLUDE,
            )
        }

        val info = item.shippingInfo
        // With no shippingInfo, every badge is false and the texts are empty; hasAuthenticityCost
        // is passed on as null.
        uiState.stockFlags.updateBadges(
            preHasAuthenticityBadge = info?.preAuthenticityBadge ?: false,
            hasCompensationBadge = info?.postAuthenticityBadge == ItemDetail.SafetyBadges.SupportType.SUPPORT,
            hasAuthenticityCost = info?.hasAuthenticityCost,
            hasShieldBadge = info?.idverifiedBadge == ItemDetail.SafetyBadges.SupportLevel.SUPPORT,
            hasLegalBadge = info?.compensatedBadge ?: false,
            inspectorName = info?.authenticityInspector?.displayName ?: "",
            inspectorDescription = info?.authenticityInspector?.description ?: "",
        )

        val detailTags = item.detailTags
        // Replaced in place, so the same list instance stays observed.
        categoryFeatures.items.apply {
            clear()
            addAll(detailTags)
        }
    }

    /**
     * loadStockDisplayItems passes true after a type 2 stock list loads, and applyItemDetail
     * passes false. With false, sizeId 19999 disables the size row, the name comes from
     * commentText (set from sizeName), and a missing item leaves the header as it was.
     */
    fun updateHeader(isStockVisible: Boolean) {
        if (isStockVisible) {
            uiState.setSizeEnabled(true)
            uiState.setSizeName(getApplication<Application>().getString(R.string.label_nowavailable))
            uiState.setSizeVisible(true)
        } else {
            val item = getItem() ?: return
            uiState.setSizeEnabled(item.sizeId != 19999)
            uiState.setSizeName(item.commentText ?: "")
            uiState.setSizeVisible(false)
        }
    }

}
