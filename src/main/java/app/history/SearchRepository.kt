/*
 * Runs item searches against two API services and converts each response into a SearchResult. Both
 * search methods first turn a SearchCondition into SearchConditionQueryParams with buildRequest,
 * then send them inside runCommonCatching, then map the SearchResponse with toSearchResult.
 * searchItems sends no advertising data. searchWithAdId first works out an AdTrackingState and
 * always sends the request, whatever the ad lookup returns. Request failures come back as a failed
 * Result, and coroutine cancellation is rethrown.
 */
package app.history

import android.text.TextUtils
import android.content.Context
import app.itemdetail.AuthenticityType
import app.itemdetail.Discount
import app.itemdetail.ItemId
import app.itemdetail.PrInfo
import app.itemdetail.SearchResult
import app.itemdetail.SearchResultItem
import app.itemdetail.SellerUserType
import logging.Logger
import app.network.ApiService
import app.network.FrilApi
import app.search.AdTrackingState
import app.search.SearchCondition
import app.search.SearchConditionQueryParams
import com.google.android.gms.ads.identifier.AdvertisingIdClient
import com.google.android.gms.common.GooglePlayServicesNotAvailableException
import com.google.android.gms.common.GooglePlayServicesRepairableException
import java.io.IOException
import java.util.concurrent.CancellationException
import jp.co.ixralia.fril.network.response.v3.SearchResponse
import kotlin.coroutines.resume
import kotlinx.coroutines.suspendCancellableCoroutine
import okhttp3.ResponseBody

/**
 * frilService carries the raw page fetch and the ad-aware search, frilGuestService carries the
 * plain search, and context is used for the package name and the advertising ID lookup.
 */
class SearchRepository(
    private val frilService: ApiService,
    private val frilGuestService: FrilApi,
    private val context: Context,
) {

    /**
     * Read once at construction and sent as packageName in every request built by buildRequest.
     */
    private val packageName = context.packageName

    /**
     * Returns the raw response body for the given query; any failure other than cancellation is
     * wrapped in the Result and not thrown.
     */
    suspend fun fetchSearchPage(
        query: String
    ): Result<ResponseBody> = runCommonCatching {
        frilService.getUrl(query)
    }

    suspend fun searchItems(
        condition: SearchCondition,
        page: Int,
        switchSearchNo: Long,
    ): Result<SearchResult> {
        // switchSearchNo goes into buildRequest's lastId parameter and becomes
        // ItemId(switchSearchNo). A null ad state leaves deviceLmt null. businessTypes, pr,
        // packageName and appName are built but this call does not pass them on.
        val param = condition.buildRequest(page, switchSearchNo, adTrackingState = null)
        return runCommonCatching {
            frilGuestService.searchItems(
                q = param.query,
                minus = param.excludedQuery,
                brandIds = param.brandIds,
                categoryIds = param.categoryIds,
                sizeGroupId = param.sizeGroupId,
                sizeIds = param.sizeIds,
                colorIds = param.colorIds,
                conditionIds = param.statuses,
                min = param.min,
                max = param.max,
                anonymousShipping = param.anonymousShipping,
                carriage = param.carriage,
                officialItem = param.officialItem,
                minRedeemRate = param.minRedeemRate,
                hintShipping = param.transaction?.value,
                officialItemId = null,
                sort = param.sort,
                sortOrder = param.order,
                lastId = param.lastId?.value,
                page = param.page,
                enhancedFilter = null,
                gaCustomers = null,
                adTracking = null,
                adTrackingSource = null,
            ).toSearchResult()
        }
    }

    /**
     * 広告IDを付与して商品を検索する.
     *
     * 広告IDが取得できなくとも通信は行われる
     */
    suspend fun searchWithAdId(
        condition: SearchCondition,
        page: Int,
        switchSearchNo: Long,
    ): Result<SearchResult> {
        // The lookup runs inside the suspend block and resumes at once with the computed state, so
        // this always yields a state and never fails the search.
        val adTrackingState: AdTrackingState = suspendCancellableCoroutine { continuation ->
            val state: AdTrackingState = try {
                val adInfo = AdvertisingIdClient.getAdvertisingIdInfo(context)
                // If the user has limited ad tracking, the search is marked RESTRICTED.
                if (adInfo.isLimitAdTrackingEnabled) {
                    AdTrackingState.RESTRICTED
                } else {
                    AdTrackingState.UNRESTRICTED
                }
            } catch (e: Throwable) {
                // Only connection and Play Services errors are logged. Every other throwable falls
                // through to the same RESTRICTED result without a log line.
                when (e) {
                    is IOException, is GooglePlayServicesNotAvailableException, is GooglePlayServicesRepairableException -> {
                        Logger.log("Failed to connect to Advertising ID provider. reason: ${e.message}")
                    }
                }
                // Any failed lookup is treated like limited tracking, so the request below is
                // still sent.
                AdTrackingState.RESTRICTED
            }
            continuation.resume(state)
        }
        val param = condition.buildRequest(page, switchSearchNo, adTrackingState)
        return runCommonCatching {
            // deviceLmt is sent as the enum ordinal, so the number sent depends on the declaration
            // order of AdTrackingState.
            frilService.searchItems(
                query = param.query,
                excludedQuery = param.excludedQuery,
                brandIds = param.brandIds,
                categoryIds = param.categoryIds,
                sizeGroupId = param.sizeGroupId,
                sizeIds = param.sizeIds,
                colorIds = param.colorIds,
                statuses = param.statuses,
                min = param.min,
                max = param.max,
                anonymousShipping = param.anonymousShipping,
                carriage = param.carriage,
                transaction = param.transaction?.value,
                officialItem = param.officialItem,
                businessType = param.businessTypes,
                minRedeemRate = param.minRedeemRate,
                sort = param.sort,
                order = param.order,
                lastId = param.lastId?.value,
                page = param.page,
                pr = param.pr,
                deviceLmt = param.deviceLmt?.ordinal,
                packageName = param.packageName,
                appName = param.appName,
            ).toSearchResult()
        }
    }

    /**
     * Missing items become an empty list, and missing banner URLs become empty strings. Optional
     * blocks such as banner, enhancedFilter and googleAdBanner map to null when the response lacks
     * them.
     */
    private fun SearchResponse.toSearchResult(): SearchResult = SearchResult(
        hitCount = hitCount,
        banner = banner?.run {
            SearchResult.ImageBanner(
                id = id,
                imageUrl = imageUrl.orEmpty(),
                url = url.orEmpty(),
                openWithExternalBrowser = openWithExternalBrowser
            )
        },
        items = items.orEmpty().map { item ->
            val preAuthenticity = item.authenticityInfo.preAuthenticity
            val postAuthenticity = item.authenticityInfo.postAuthenticity
            val officialItemType = item.officialItemType
            // The order of the checks sets the priority. An item flagged both pre and post gets
            // PRE_AUTHENTICITY. A business seller's item with neither flag gets OFFICIAL_SHOP, and
            // any other item gets no badge.
            val authenticityType: AuthenticityType? = when {
                preAuthenticity -> AuthenticityType.PRE_AUTHENTICITY
                postAuthenticity -> AuthenticityType.POST_AUTHENTICITY
                officialItemType == SellerUserType.BUSINESS.type -> AuthenticityType.OFFICIAL_SHOP
                else -> null
            }
            // officialItemType is matched against each seller type's code. Any value that matches
            // neither code maps to UNKNOWN instead of failing.
            val sellerDataType: SellerUserType = when (officialItemType) {
                SellerUserType.BUSINESS.type -> SellerUserType.BUSINESS
                SellerUserType.CUSTOMER.type -> SellerUserType.CUSTOMER
                else -> SellerUserType.UNKNOWN
            }
            // availableUser is checked only when neither authenticity flag is set. For example,
            // pre=false, post=false and availableUser=false gives "invalid_seller", while
            // post=true gives "post_valid" whatever the user flag says.
            val authenticityItemStatus: String = when {
                preAuthenticity -> "pre_valid"
                postAuthenticity -> "post_valid"
                !item.authenticityInfo.availableUser -> "invalid_seller"
                else -> "not_covered"
            }
            // Falls back to 0 when the item has no doublePrice. This value fills suggestedPrice,
            // and it is also the value the Discount below receives.
            val makerSuggestedPrice: Int = item.doublePrice?.makerSuggestedPrice ?: 0
            SearchResultItem(
                timelineId = item.timelineId,
                itemId = item.itemId,
                imageUrl = item.imageUrl,
                name = item.itemName,
                price = item.price,
                discount = item.doublePrice?.run {
                    // Built only when doublePrice is present, otherwise discount is null.
                    Discount(
                        discountAmount = discountAmount,
                        discountRate = discountRate,
                        makerSuggestedPrice = makerSuggestedPrice
                    )
                },
                isSoldOut = item.soldOut,
                userId = item.userId,
                brandId = item.brandId,
                brandName = item.brandName,
                informalBrandId = item.informalBrandId,
                informalBrandName = item.informalBrandName,
                isLiked = item.isLiked,
                prInfo = item.prInfo?.run { PrInfo(runaImpressionUrl, runaClickUrl) },
                redeemText = item.redeemText,
                totalRedeemRate = item.totalRedeemRate,
                totalRedeemAmount = item.totalRedeemAmount,
                redeemList = item.redeemList,
                telsaNoTitle = item.telsaNoTitle.orEmpty(),
                telsaNoBreakdown = item.telsaNoBreakdown.orEmpty(),
                suggestedPrice = makerSuggestedPrice,
                categoryId = item.categoryId,
                authenticityItemStatus = authenticityItemStatus,
                authenticityBadgeType = authenticityType,
                sellerUserType = sellerDataType,
                categoryVerticalDetails = item.categoryVerticalDetails
            )
        },
        enhancedFilter = enhancedFilter?.run {
            // Null id lists in the filter are turned into empty lists.
            SearchResult.EnhancedFilter(
                categoryIds = categoryIds.orEmpty(),
                brandIds = brandIds.orEmpty(),
                redeemCount = redeemCount,
                displayOrder = displayOrder
            )
        },
        googleAdBanner = googleAdBanner?.run {
            // Both banner ids are null when the response has no android section.
            SearchResult.GoogleAdBanner(
                android?.bannerId,
                android?.fullBannerId
            )
        },
        gspVar = gspVar,
        gspReqId = gspReqId,
        relatedKeywords = relatedKeywords,
        categoryVerticalItemsRatio = categoryVerticalItemsRatio,
        isCategoryVerticalLayout = isCategoryVerticalLayout,
        paging = SearchResult.SearchPaging(
            hasNext = paging.hasNext,
            nextPage = paging.nextPage
        )
    )

    /**
     * lastId is taken as the raw number and wrapped in ItemId. Id lists are joined with commas:
     * brandIds [3, 7] becomes "3,7". A null list stays null.
     */
    private fun SearchCondition.buildRequest(
        page: Int,
        lastId: Long,
        adTrackingState: AdTrackingState?,
    ): SearchConditionQueryParams {
        // businessTypes is set only when the official shop filter reports itself non-empty. pr is
        // always true, and appName is a fixed string, so every request carries both.
        return SearchConditionQueryParams(
            query = query,
            excludedQuery = excludedQuery,
            brandIds = brandIds?.let { TextUtils.join(",", it) },
            categoryIds = categoryIds?.let { TextUtils.join(",", it) },
            sizeGroupId = sizeGroupId,
            sizeIds = sizeIds?.let { TextUtils.join(",", it) },
            colorIds = itemColorIds?.let { TextUtils.join(",", it) },
            statuses = itemConditionIds?.let { TextUtils.join(",", it) },
            min = minPrice,
            max = maxPrice,
            anonymousShipping = anonymousShipping,
            businessTypes = officialShopFilter?.takeIf { it.isNotEmpty }?.categoryIds?.let { TextUtils.join(",", it) },
            minRedeemRate = superKangenFilter?.value,
            carriage = carriage?.getId(),
            transaction = transactionType,
            officialItem = officialShopFilter?.id,
            sort = searchOrder.sortColumn,
            order = searchOrder.order,
            lastId = ItemId(lastId),
            page = page,
            pr = true,
            deviceLmt = adTrackingState,
            packageName = packageName,
            appName = "rakuma_android"
        )
    }
}

/** Runs the request; a failure comes back inside the Result, cancellation is thrown on. */
private inline fun <T> runCommonCatching(block: () -> T): Result<T> =
    runCatching(block).onFailure { if (it is CancellationException) throw it }
