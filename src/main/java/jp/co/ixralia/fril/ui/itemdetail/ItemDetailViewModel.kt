package jp.co.ixralia.fril.ui.itemdetail

import app.itemdetail.action.RecommendPager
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
import auth.RouteScreenType
import app.common2.ErrorMessages
import app.common2.createDropOldestFlow
import common.nullable
import app.itemdetail.CategoryDataSource
import app.itemdetail.ItemDetail
import app.itemdetail.ItemId
import app.itemdetail.StockDisplayUnit
import app.itemdetail.Warnings
import app.host.config.ServerEnvHeaderProvider
import app.image.SingleLiveEvent
import app.itemdetail2.DeliveryUiState
import app.itemdetail2.ItemDetailState
import itemdetail.ItemTag
import itemdetail.WithConditionDetails
import itemdetail.WithContents
import itemdetail.WithContentsForShipment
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
import purchase.ItemPurchaseInfo
import app.garravio.ItemDeleter
import remote.WarningPurchaseRepository
import app.brands.DataRepository
import resource.appContext
import resource.getString
import stock.StockTypes
import user.UserRegistry

class ItemDetailViewModel(
    application: Application,
    private val savedStateHandle: SavedStateHandle,
    private val userRegistry: UserRegistry,
    private val itemDetailRepository: DataRepository,
    private val rakumaRatTracker: SearchResultListener,
    private val permissionsRepository: PermissionChecker,
    private val karteTracker: KarteTracker,
    private val useCasePostLikeItems: PostLikeTracker,
    private val itemsDeleteRepository: ItemDeleter,
    private val requiredProfileRepository: ProfileApi,
    private val warningPurchaseRepository: WarningPurchaseRepository,
    private val categorySizeRepository: CategoryDataSource,
    private val serverEnvRepository: ServerEnvHeaderProvider,
    private val ga4Tracker: Analytics,
    private val ga4ParamsGenerator: EventFormatter,
) : AndroidViewModel(application) {
    sealed interface ItemDetailEvent {
        data class FetchItemDetail(val itemId: ItemId) : ItemDetailEvent

        data object OpenSelectStockItem : ItemDetailEvent
        data class OpenRegistration(val route: RouteScreenType) : ItemDetailEvent
        data class OpenSearchResultWithQuery(val informalBrandName: String?) : ItemDetailEvent
        data class OpenSearchResultWithCategory(val categoryId: Int) : ItemDetailEvent
        data class OpenSearchResultWithHashTag(val hashTag: String) : ItemDetailEvent
        data class OpenSearchResultWithBrandId(val brandId: Int) : ItemDetailEvent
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
        data class ShowItemDetail(
            val item: Item,
            val extraItemInfoContainer: ItemPurchaseInfo,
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

    private val extraItemInfoContainer: ItemPurchaseInfo?
        get() = savedStateHandle.get<ItemPurchaseInfo>("extraItemInfoContainer")


    fun getItem(): Item? = savedStateHandle["item"]

    private var isFetching: Boolean = false
    private var hasPendingAction: Boolean = false
    private var isPurchaseChecked: Boolean = false

    private var itemSeller: ItemDetail.Stock? = null

    private var dialogState: RecommendPager? = null

    val pageScreenParameters: Bundle? by savedStateHandle.nullable("pageScreenParameters", null)

    val displayText: SnapshotStateList<String> = mutableStateListOf("")

    var lastError: Throwable? by mutableStateOf(null)

    val messageEvents: SingleLiveEvent<String> = SingleLiveEvent()

    val loadingState = ItemListState()

    val refreshEvents: SingleLiveEvent<Unit> = SingleLiveEvent()
    val progressEvents: SingleLiveEvent<Boolean> = SingleLiveEvent()
    val events = createDropOldestFlow<ItemDetailEvent>()
    val errorEvents = SingleLiveEvent<Pair<Throwable, Boolean>>()
    val dialogEvents = SingleLiveEvent<Boolean>()
    val throwableEvents = SingleLiveEvent<Throwable>()
    val uiState = ItemDetailState()
    val categoryFeatures = DeliveryUiState()

    private fun applyItemDetail(item: ItemDetail) {
        savedStateHandle["extraItemInfoContainer"] = ItemPurchaseInfo(item)

        // Taken before "item" is overwritten below, so it is true only when an item was already
        // present, meaning this is a reload rather than the first load; it travels as isLoaded in
        // ShowItemDetail.
        val soldOutStateWasInvalid = (getItem() != null)

        // Copies the fetched detail into the item kept in the saved state
        val converted = Item()
        val detail = item.item
        val info = detail?.info
        // When the response has no item or no info, every field keeps its default and that empty
        // Item is still saved and shown.
        if (detail != null && info != null) {
            converted.itemId = info.itemId
            converted.itemName = info.itemName
            converted.price = info.price
            converted.sellerNote = info.sellerNote
            converted.soldOutState = TransactionStatus.from(info.transactionStatus)
            converted.sizeName = info.sizeName
            converted.parentCategoryId = info.parentCategoryId
            converted.sellerId = info.sellerId
            converted.caption = info.caption
            converted.categoryName = info.categoryName
            converted.thumbnailUrl = info.thumbnailUrl
            converted.brandName = info.brandName
            converted.shopName = info.shopName
            converted.stockCount = info.stockCount
            converted.likeCount = info.likeCount
            converted.commentCount = info.commentCount
            converted.favoriteCount = info.favoriteCount
            converted.isOwnItem = info.isOwnItem
            converted.commentText = info.commentText
            converted.viewCount = info.viewCount
            converted.updatedAt = info.updatedAt
            converted.deliveryType = ItemStatus.from(info.conditionCode)
            // Carriage, DeliveryDate and Prefecture codes that cannot be mapped are logged and
            // skipped, so the field keeps its default (null is checked later for shippingPayer)
            // instead of failing the whole load.
            try {
                converted.shippingPayer = Carriage.from(info.carriageCode)
            } catch (e: IllegalStateException) {
                Logger.logError(e)
            } catch (e: IllegalArgumentException) {
                Logger.logError(e)
            }
            converted.shippingMethodId = info.shippingMethodId
            converted.priceCaption = info.priceCaption
            try {
                converted.itemStatus = DeliveryDate.from(info.deliveryDateCode)
            } catch (e: IllegalStateException) {
                Logger.logError(e)
            } catch (e: IllegalArgumentException) {
                Logger.logError(e)
            }
            try {
                converted.shippingMethod = Prefecture.from(info.prefectureCode)
            } catch (e: IllegalStateException) {
                Logger.logError(e)
            } catch (e: IllegalArgumentException) {
                Logger.logError(e)
            }
            converted.liked = info.liked
            converted.createdAt = info.createdAt
            converted.editText = info.editText
            converted.sizeId = info.sizeId
            converted.isPurchasable = info.isPurchasable
            converted.brandId = info.brandId
            // A null informalBrandName leaves the default in place rather than writing null.
            info.informalBrandName?.let { converted.informalBrandName = it }
            // Only a positive count is copied; zero or negative keeps the default.
            if (detail.questionCount > 0) {
                converted.questionCount = detail.questionCount
            }
            // A soldAt of 0 means not sold; any other value marks the item sold.
            converted.isSold = info.soldAt != 0L
            converted.isRelistable = detail.isRelistable
            converted.isDraft = detail.isDraft
            val imageUrls = detail.imageUrls
            // Null when there are no images; the list is cleared first so it never keeps entries
            // from a default.
            converted.mainImageUrl = imageUrls.firstOrNull()
            converted.imageUrls.clear()
            for (imageUrl in imageUrls) {
                converted.imageUrls.add(imageUrl)
            }
            val size = info.size
            converted.width = size?.width
            converted.height = size?.height
            converted.depth = size?.depth
            converted.shippingInfo = item.safetyBadges
            converted.detailTags = info.features
            converted.keywordList = info.conditionDetails
            converted.promotion = item.promotion
        }

        savedStateHandle["item"] = converted
        // Set before updateNowAvailableBanner and updateHeader run, because both read itemSeller
        // to choose between the stock list and the single-stock banner.
        itemSeller = item.stock

        // ShowItemDetail is emitted after "item" and "extraItemInfoContainer" are written to the
        // saved state, so both requireNotNull calls hold here; moving this above those writes
        // would throw.
        events.trySend(
            ItemDetailEvent.ShowItemDetail(requireNotNull(getItem()), requireNotNull(extraItemInfoContainer), soldOutStateWasInvalid),
        )
        updateUiFromItem()
        updateNowAvailableBanner()
        updateHeader(false)
        val categoryId = converted.sellerId
        // Runs in the background after the UI has been updated, and a failure emits nothing, so
        // TrackEvent may never arrive.
        viewModelScope.launch {
            categorySizeRepository.fetchGrandParentCategoryId(categoryId)
                .onSuccess { events.trySend(ItemDetailEvent.TrackEvent(it)) }
        }
    }

    fun checkIfPurchaseAvailable() {
        val item = getItem()
        if (item != null) {
            val categoryId = item.sellerId
            // Cleared after the success or failure branch inside the same coroutine, so the flag
            // is reset whichever way the check ends. With no saved item nothing is checked and the
            // flag is never raised.
            uiState.setPurchaseChecking(true)
            viewModelScope.launch {
                warningPurchaseRepository.checkWarning(categoryId)
                    .onSuccess { warning ->
                        events.trySend(ItemDetailEvent.CheckIfPurchaseAvailableSuccess(warning))
                    }
                    .onFailure { error ->
                        val message = ErrorMessages.message(getApplication<Application>(), error)
                        events.trySend(ItemDetailEvent.CheckIfPurchaseAvailableFailure(message, error))
                    }
                uiState.setPurchaseChecking(false)
            }
        }
    }

    /**
     * refresh drives the progress events and also decides the error flag: errorEvents gets true
     * only when this is not a refresh. refreshView only controls whether refreshEvents fires after
     * a successful apply.
     */
    fun loadItemDetail(refreshView: Boolean, itemId: ItemId?, refererToken: String?, currentToken: String?, isItemFavorite: String?, categoryId: String?, refresh: Boolean) {
        viewModelScope.launch {
            isFetching = true

            if (refresh) progressEvents.value = true

            val result = itemDetailRepository.updateSettings(userRegistry.isLoggedIn(), itemId, refererToken, currentToken)
            result
                .onSuccess { itemDetail ->
                    with(itemDetail.item) {
                        // this?.info is passed through even when the response item is null, so the
                        // tracker can receive a null info.
                        rakumaRatTracker.onResult(
                            TrackingParameters.ShopItemViewParameters(userRegistry.currentUserId(), userRegistry.trackingUserId(), this?.info, isItemFavorite, categoryId),
                        )
                    }
                    applyItemDetail(itemDetail)
                    if (refreshView) refreshEvents.value = Unit
                }
                .onFailure { error ->
                    errorEvents.value = Pair(error, !refresh)
                }

            // Reset on both the success and failure paths because it runs after the whole result
            // chain.
            isFetching = false
            if (refresh) progressEvents.value = false
        }
    }

    // Stock type 1 hides the banner; type 2 shows the list of stock display units
    fun updateNowAvailableBanner() {
        // The banner is shown only when the stock type is not 1 and soldOutState is known and not
        // ordered. A missing item or unknown state hides it.
        val shouldShowStock = StockTypes.typeOf(itemSeller) != 1 &&
            getItem()?.soldOutState?.isOrdered() == false
        if (!shouldShowStock) {
            uiState.setStockVisible(false)
            return
        }

        uiState.setStockFlags(StockTypes.typeOf(itemSeller) == 2, isError = false)

        // Type 2 fills the list asynchronously. Any other visible type shows a single banner, and
        // only when the item has at least one image URL.
        if (StockTypes.typeOf(itemSeller) == 2) {
            loadStockDisplayItems(false)
        } else {
            // An empty name is used when there is no viewed stock-keeping unit, so the label still
            // formats.
            val name = itemSeller?.viewedStockKeepingUnitName ?: ""
            val stockName = appContext().getString(R.string.alert_nowavailable, name)
            val imageUrl = getItem()?.imageUrls?.firstOrNull()
            if (imageUrl != null) {
                uiState.stockInfo.value = uiState.stockInfo.value.copy(stockName, imageUrl)
                uiState.setStockVisible(true)
            }
        }
    }

    fun loadStockDisplayItems(isForce: Boolean) {
        // Does nothing when no stock came with the last detail.
        itemSeller?.let { unit ->
            val displayUnitId = unit.displayUnitId
            viewModelScope.launch {
                if (isForce) progressEvents.value = true

                val result = itemDetailRepository.loadCount(displayUnitId)
                result
                    .onSuccess { stockInfo ->
                        if (StockTypes.typeOf(itemSeller) == 2) {
                            updateHeader(true)
                        }
                        val currentItemId = getItem()?.let { ItemId(it.itemId) }
                        val stockSelection = uiState.stockSelection
                        stockSelection.selectedItemId.value = currentItemId
                        // The list is cleared and refilled in place rather than swapped, so
                        // observers of the same SnapshotStateList see the new units.
                        stockSelection.stockDisplayUnits.clear()
                        stockSelection.stockDisplayUnits.addAll(stockInfo.getStockDisplayUnits())
                        uiState.setStockFlags(StockTypes.typeOf(itemSeller) == 2, isError = false)

                        events.trySend(ItemDetailEvent.UpdateStockDisplayItemsSuccess(stockInfo.getStockDisplayUnits()))
                    }
                    .onFailure { error ->
                        Logger.logError(error)
                        // For type 2 the failure is shown inline as an error state; other types
                        // report it through errorEvents with a false flag.
                        if (StockTypes.typeOf(itemSeller) == 2) {
                            uiState.setStockFlags(stockExists = false, isError = true)
                        } else {
                            errorEvents.value = Pair(error, false)
                        }
                    }

                if (isForce) progressEvents.value = false
            }
        }
    }

    fun updateUiFromItem() {
        val userData = userRegistry
        // hasError stays true unless there is both a signed-in user and a saved item.
        loadingState.hasError.value = if (userData.currentUserId() != null && getItem() != null) {
            getItem()?.likeCount != userData.currentUserId()
        } else {
            true
        }

        val item = getItem() ?: return

        item.sellerNote?.let { info ->
            uiState.sizeInfo.value = uiState.sizeInfo.value.copy(description = info)
        }

        // The parsed date is cached on the item so later calls skip the parsing. A missing or
        // unparseable editText yields null, which is then cached too, so the next call parses
        // again.
        val date = item.publishDateValue ?: run {
            val dateStr = item.editText ?: ""
            val parsed = try {
                // The pattern expects a numeric zone offset such as +0900; a "Z" suffix or an
                // offset with a colon fails to parse and gives null.
                SimpleDateFormat("yyyy'-'MM'-'dd'T'HH':'mm':'ssZ", Locale.JAPANESE).parse(dateStr)
            } catch (ex: ParseException) {
                null
            }
            item.publishDateValue = parsed
            parsed
        }
        uiState.sizeInfo.value = uiState.sizeInfo.value.copy(updatedDate = date)

        item.caption?.let {
            uiState.setCategoryName(item.sellerId, it)
        }
        val hasBrand = item.thumbnailUrl != null || item.brandName != null
        // brandName is used when stockCount is positive and thumbnailUrl otherwise; if both are
        // null the text is empty, while hasBrand is false only when both are null.
        val brandName = (if (item.stockCount > 0) item.brandName else item.thumbnailUrl) ?: ""

        // Index 2 is cast to Brand and index 3 to Status, so the order of uiState.categories must
        // keep these types at these positions or the casts throw.
        uiState.categories[2] = (uiState.categories[2] as WithContents.Brand).copy(contents = brandName)
        uiState.categories[2] = (uiState.categories[2] as WithContents.Brand).copy(isVisible = hasBrand)

        val itemStatus = getApplication<Application>().run {
            ItemCondition.ItemConditionOption.entries.firstOrNull {
                it.itemCondition == item.deliveryType
            }?.let { getString(it.nameResId) } ?: ""
        }
        val conditionDetails = item.keywordList

        uiState.categories[3] = (uiState.categories[3] as WithConditionDetails.Status).copy(
            contents = itemStatus,
            conditionDetails = conditionDetails,
        )
        val carriageName = CarriageInfo.CarriageNames.nameOf(getApplication<Application>(), item.shippingPayer)
        // detailTabs positions 0 to 3 must hold ShippingCharge, DeliveryMethod, ShippingDate and
        // ShippingFrom in that order for these casts.
        uiState.detailTabs[0] = (uiState.detailTabs[0] as WithContentsForShipment.ShippingCharge).copy(contents = carriageName)

        // With no priceCaption the delivery-method text from the previous state is left as it was.
        item.priceCaption?.let { caption ->
            uiState.detailTabs[1] = (uiState.detailTabs[1] as WithContentsForShipment.DeliveryMethod).copy(contents = caption)
        }
        val itemStatus2 = getApplication<Application>().run {
            DeliveryDateInfo.DeliveryDateOption.entries.firstOrNull {
                it.deliveryDate == item.itemStatus
            }?.let { getString(it.nameResId) } ?: ""
        }
        uiState.detailTabs[2] = (uiState.detailTabs[2] as WithContentsForShipment.ShippingDate).copy(contents = itemStatus2)
        val shippingMethodText = getApplication<Application>().run {
            PrefectureInfo.PrefectureOption.entries.firstOrNull {
                it.prefecture == item.shippingMethod
            }?.let { getString(it.nameResId) } ?: ""
        }
        uiState.detailTabs[3] = (uiState.detailTabs[3] as WithContentsForShipment.ShippingFrom).copy(contents = shippingMethodText)

        // The delivery badge and anonymous-delivery tag are only touched when purchase info is
        // saved; otherwise they keep earlier values.
        extraItemInfoContainer?.let { info ->
            val hasDeliveryBadge = info.hasDeliveryBadge
            val deliveryMethod = (uiState.detailTabs[1] as WithContentsForShipment.DeliveryMethod).copy()
            uiState.detailTabs[1] = deliveryMethod.copy(badge = deliveryMethod.badge.copy(isVisible = hasDeliveryBadge))
            uiState.setShippingVisible(
                option = ItemTag.Option.ANONYMOUS_DELIVERY,
                visible = info.isAnonymousDelivery,
            )
        }

        uiState.setShippingVisible(
            option = ItemTag.Option.NOW_AVAILABLE,
            visible = !item.liked,
        )
        // With an unknown carriage both shipping tags keep their previous visibility rather than
        // being hidden.
        if (item.shippingPayer != null) {
            uiState.setShippingVisible(
                option = ItemTag.Option.INCLUDED_SHIPPING,
                visible = item.shippingPayer == Carriage.INCLUDE,
            )
            uiState.setShippingVisible(
                option = ItemTag.Option.EXCLUDED_SHIPPING,
                visible = item.shippingPayer == Carriage.EXCLUDE,
            )
        }

        val info = item.shippingInfo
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
        categoryFeatures.items.apply {
            clear()
            addAll(detailTags)
        }
    }

    fun updateHeader(isStockVisible: Boolean) {
        if (isStockVisible) {
            uiState.setSizeEnabled(true)
            uiState.setSizeName(getString(R.string.label_nowavailable))
            uiState.setSizeVisible(true)
        } else {
            val item = getItem() ?: return
            // Size selection is disabled only for a viewCount of exactly 19999.
            uiState.setSizeEnabled(item.viewCount != 19999)
            uiState.setSizeName(item.commentText ?: "")
            uiState.setSizeVisible(false)
        }
    }

}
