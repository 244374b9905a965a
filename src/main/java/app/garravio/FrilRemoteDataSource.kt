/*
 * Loads item recommendations, item details (by item id or by SKU), item URLs and stock display
 * units from two network services, and turns each response into a domain model. Every public fetch
 * uses the same chain: runCatching around the service call, mapCatching through a conversion step,
 * then rethrowCancellation. An exception from either the call or the conversion therefore comes
 * back as a failed Result, while a CancellationException escapes to the caller. Only
 * fetchItemDetail chooses between the authenticated and the guest service; the rest always use
 * frilService. The only state shared is the two injected services, and the nested ResponseMapper
 * holds the stateless conversions.
 */
package app.garravio

import app.brands.DataRepository
import app.itemdetail.ItemDetail
import app.itemdetail.ItemId
import app.itemdetail.ItemUrl
import app.itemdetail.R2P2Recommends
import app.itemdetail.StockDisplayUnit
import app.itemdetail.StockDisplayUnits
import app.itemdetail.StockKeepingUnit
import app.network.ApiService
import app.network.FrilApi
import java.util.concurrent.CancellationException
import jp.co.ixralia.fril.network.response.v3.ItemDetailResponse
import jp.co.ixralia.fril.network.response.v4.R2P2RecommendsResponse
import jp.co.ixralia.fril.network.response.v4.StockDisplayUnitsResponse

/**
 * Loads item data from the Fril API and maps the responses to domain models.
 * Errors are returned as [Result.failure]; cancellation is rethrown to the caller.
 */
class FrilRemoteDataSource(private val frilService: ApiService, private val frilGuestService: FrilApi) :
    DataRepository {

    /**
     * Because the mapping runs in mapCatching, an exception thrown while building R2P2Recommends
     * also becomes a failed Result instead of propagating. For example, limit = 20 and nextCursor
     * = 123 reach the service as itemId = 123 and page = 20.
     */
    override suspend fun fetchRecommends(limit: Int, nextCursor: Long): Result<R2P2Recommends> =
        runCatching {
            // The cursor is passed as the item id and the limit as the page; keep this pairing if
            // the service signature changes.
            frilService.getItemRecommends(
                itemId = nextCursor,
                page = limit,
            )
        }.mapCatching { result ->
            ResponseMapper.mapR2P2Recommends(result)
        }.rethrowCancellation()


    /**
     * This uses the same mapItemDetail as fetchItemDetail, so both lookups produce an ItemDetail
     * built by identical rules and callers can treat the two results the same way.
     */
    override suspend fun fetchItemBySku(stockKeepingUnitId: Long): Result<ItemDetail> =
        runCatching {
            // Looks up by SKU; the response shape is the same
            // ItemDetailResponse the other detail calls return.
            frilService.getItemBySKU(
                stockKeepingUnitId = stockKeepingUnitId
            )
        }.mapCatching { result ->
            ResponseMapper.mapItemDetail(result)
        }.rethrowCancellation()


    /**
     * A null itemId is not rejected here; its null value is forwarded to whichever service is
     * chosen. The csrfToken and useFrilPay strings are passed through unchanged in both branches.
     */
    override suspend fun fetchItemDetail(
        isLoggedIn: Boolean,
        itemId: ItemId?,
        csrfToken: String,
        useFrilPay: String
    ): Result<ItemDetail> =
        runCatching {
            // Logged-in users go through the authenticated service, others through the guest service.
            if (isLoggedIn) {
                frilService.getItemDetail(
                    itemId?.value,
                    csrfToken,
                    useFrilPay
                )
            } else {
                // The guest call takes the same three arguments in the same positional order as
                // the authenticated call. If either service signature is reordered, both branches
                // must be checked.
                frilGuestService.getItemDetail(
                    itemId?.value,
                    csrfToken,
                    useFrilPay
                )
            }
        }.mapCatching { result ->
            ResponseMapper.mapItemDetail(result)
        }.rethrowCancellation()

    /**
     * Unlike the other fetches, this one builds its model inline rather than through
     * ResponseMapper.
     */
    override suspend fun fetchItemUrl(itemId: Long): Result<ItemUrl> =
        runCatching {
            // The three response fields are copied into ItemUrl by position, so their order must
            // match ItemUrl's constructor.
            frilService.getItemUrl(
                itemId = itemId
            )
        }.mapCatching { result ->
            ItemUrl(
                result.result,
                result.itemHash,
                result.pcUrl
            )
        }.rethrowCancellation()

    /**
     * The parameter named itemId is sent to the service as displayUnitId with no conversion, so
     * the caller's value must already be the id the display-unit endpoint expects.
     */
    override suspend fun fetchStockDisplayUnits(itemId: Long): Result<StockDisplayUnits> =
        runCatching {
            frilService.getDisplayUnit(
                displayUnitId = itemId,
            )
        }.mapCatching { result ->
            ResponseMapper.mapStockDisplayUnits(result)
        }.rethrowCancellation()

    /**
     * Rethrows a coroutine cancellation instead of returning it as a failure.
     */
    private fun <T> Result<T>.rethrowCancellation(): Result<T> {
        val error = exceptionOrNull()
        // runCatching catches every Throwable, including CancellationException, so without this
        // check a cancelled request would be reported as an ordinary failure. A cancellation
        // raised during the service call is passed untouched through mapCatching and is thrown
        // here, because this runs last in each chain.
        if (error is CancellationException) {
            throw error
        }
        // A success or any other failure is returned as the same Result instance, unchanged.
        return this
    }

    /**
     * The mappers live in a nested object with public functions, so they hold no state and can be
     * called without a data source instance.
     */
    object ResponseMapper {

        /**
         * Each display unit and each of its SKUs is converted one to one, keeping the response
         * order. An empty stockDisplayUnits list yields a model with an empty list, and a unit
         * with no SKUs keeps an empty stockKeepingUnits list.
         */
        fun mapStockDisplayUnits(response: StockDisplayUnitsResponse): StockDisplayUnits {
            return StockDisplayUnits(
                stockDisplayUnits = response.stockDisplayUnits.map { res ->
                    StockDisplayUnit(
                        name = res.name,
                        img = res.img,
                        itemId = res.itemId,
                        stockKeepingUnits = res.stockKeepingUnits.map { skuRes ->
                            StockKeepingUnit(
                                id = skuRes.id,
                                name = skuRes.name,
                                stockStatusType = skuRes.stockStatusType,
                                viewedStockStatus = skuRes.viewedStockStatus,
                            )
                        }
                    )
                }
            )
        }

        /**
         * Absent reviewList, commentList, imageList, recommend, a recommend container's items,
         * categoryFeatures and itemConditionDetails become empty lists. Absent item, info,
         * doublePrice, additionalLink, stock, safetyBadges and authenticityInspector stay null. A
         * missing order gives orderUserId 0. imageList also drops images whose imageUrl is null,
         * so with three images and one null URL the list holds two URLs while imageCount still
         * carries the server's count unchanged.
         */
        fun mapItemDetail(response: ItemDetailResponse): ItemDetail =
            ItemDetail(
                result = response.result,
                reviewList = response.reviewList.orEmpty().map { reviewData ->
                    ItemDetail.Review(
                        review = reviewData.review,
                        rType = reviewData.rType
                    )
                },
                item = response.item?.let { item ->
                    ItemDetail.Item(
                        orderUserId = item.order?.userId ?: 0,
                        info = item.info?.let { info ->
                            ItemDetail.Info(
                                pcUrl = info.pcUrl,
                                itemHash = info.itemHash,
                                transactionStatus = info.transactionStatus,
                                isSoldOut = info.isSoldOut,
                                itemId = info.itemId,
                                likeId = info.likeId,
                                createdAt = info.createdAt,
                                updatedAt = info.updatedAt,
                                itemName = info.itemName,
                                adItemName = info.adItemName,
                                detail = info.detail,
                                price = info.price,
                                categoryId = info.categoryId,
                                parentCategoryId = info.parentCategoryId,
                                categoryName = info.categoryName,
                                brandId = info.brandId,
                                brandName = info.brandName,
                                informalBrandId = info.informalBrandId,
                                informalBrandName = info.informalBrandName,
                                sizeId = info.sizeId,
                                sizeName = info.sizeName,
                                status = info.status,
                                carriage = info.carriage,
                                deliveryMethodName = info.deliveryMethodName,
                                deliveryMethod = info.deliveryMethod,
                                isCompensatedDeliveryMethod = info.isCompensatedDeliveryMethod,
                                isAnonymousDeliveryMethod = info.isAnonymousDeliveryMethod,
                                deliveryArea = info.deliveryArea,
                                deliveryDate = info.deliveryDate,
                                isRequestRequired = info.isRequestRequired,
                                isReported = info.isReported,
                                userName = info.userName,
                                idVerified = info.idVerified,
                                userId = info.userId,
                                businessUserType = info.businessUserType,
                                userImageUrl = info.userImageUrl,
                                bio = info.bio,
                                myScreenName = info.myScreenName,
                                email = info.email,
                                lastName = info.lastName,
                                firstName = info.firstName,
                                kanaLastName = info.kanaLastName,
                                kanaFirstName = info.kanaFirstName,
                                tel = info.tel,
                                zipCode = info.zipCode,
                                provinceId = info.provinceId,
                                cities = info.cities,
                                address1 = info.address1,
                                address2 = info.address2,
                                doublePrice = info.doublePrice?.let { v ->
                                    ItemDetail.Info.DoublePrice(
                                        discountRate = v.discountRate,
                                        discountAmount = v.discountAmount,
                                        makerSuggestedPrice = v.makerSuggestedPrice,
                                    )
                                },
                                categoryFeatures = info.categoryFeatures?.map { feature ->
                                    ItemDetail.Info.CategoryFeature(
                                        itemFeatureFieldId = feature.itemFeatureFieldId,
                                        name = feature.name,
                                        values = feature.values,
                                    )
                                }.orEmpty(),
                                itemConditionDetails = info.itemConditionDetails.orEmpty(),
                            )
                        },
                        imageCount = item.imageCount,
                        imageList = item.imageList.orEmpty().mapNotNull { it.imageUrl },
                        likeCount = item.likeCount,
                        commentCount = item.commentCount,
                        commentList = item.commentList.orEmpty().map { comment ->
                            ItemDetail.Comment(
                                id = comment.id,
                                userImageUrl = comment.userImageUrl,
                                userName = comment.userName,
                                userId = comment.userId,
                                itemId = comment.itemId,
                                createdAt = comment.createdAt,
                                comment = comment.comment,
                            )
                        },
                    )
                },
                recommend = response.recommend.orEmpty().map { container ->
                    ItemDetail.RecommendedItemContainer(
                        title = container.title,
                        items = container.items.orEmpty().map { item ->
                            ItemDetail.RecommendedItem(
                                itemId = item.itemId,
                                brandName = item.brandName,
                                sellPrice = item.sellPrice,
                                largeImageUrl = item.largeImageUrl,
                                mediumImageUrl = item.mediumImageUrl,
                                smallImageUrl = item.smallImageUrl,
                            )
                        },
                    )
                },
                additionalLink = response.additionalLink?.let {
                    // When additionalLink is present, its five fields are copied as they are;
                    // otherwise the model's additionalLink is null.
                    ItemDetail.AdditionalLink(
                        iconType = it.iconType,
                        subType = it.subType,
                        text = it.text,
                        subText = it.subText,
                        url = it.url,
                    )
                },
                inquiryForm = response.inquiryForm,
                officialIcon = response.officialIcon,
                stock = response.stock?.let { res ->
                    ItemDetail.Stock(
                        stockItemType = res.stockItemType,
                        displayUnitId = res.displayUnitId,
                        stockKeepingUnitId = res.stockKeepingUnitId,
                        viewedStockKeepingUnitName = res.viewedStockKeepingUnitName,
                    )
                },
                safetyBadges = response.safetyBadges?.let {
                    // Only the two badge enums are translated here; preAuthenticityBadge,
                    // hasAuthenticityCost and compensatedBadge are copied unchanged.
                    ItemDetail.SafetyBadges(
                        preAuthenticityBadge = it.preAuthenticityBadge,
                        postAuthenticityBadge = when (it.postAuthenticityBadge.value) {
                            // The raw value of postAuthenticityBadge is compared with the value of
                            // each known SupportType constant. A value matching neither SUPPORT
                            // nor UNSUPPORTED falls to INVALID instead of throwing, so an
                            // unrecognised server value still maps.
                            ItemDetail.SafetyBadges.SupportType.SUPPORT.value -> ItemDetail.SafetyBadges.SupportType.SUPPORT
                            ItemDetail.SafetyBadges.SupportType.UNSUPPORTED.value -> ItemDetail.SafetyBadges.SupportType.UNSUPPORTED
                            else -> ItemDetail.SafetyBadges.SupportType.INVALID
                        },
                        authenticityInspector = it.authenticityInspector?.let { v ->
                            ItemDetail.SafetyBadges.AuthenticityInspector(
                                displayName = v.displayName,
                                description = v.description,
                            )
                        },
                        hasAuthenticityCost = it.hasAuthenticityCost,
                        idverifiedBadge = when (it.idverifiedBadge.value) {
                            // idverifiedBadge follows the same matching as postAuthenticityBadge
                            // but uses the SupportLevel enum, not SupportType. Mixing the two
                            // types here would not compile, and any value outside SUPPORT and
                            // UNSUPPORTED again becomes INVALID.
                            ItemDetail.SafetyBadges.SupportLevel.SUPPORT.value -> ItemDetail.SafetyBadges.SupportLevel.SUPPORT
                            ItemDetail.SafetyBadges.SupportLevel.UNSUPPORTED.value -> ItemDetail.SafetyBadges.SupportLevel.UNSUPPORTED
                            else -> ItemDetail.SafetyBadges.SupportLevel.INVALID
                        },
                        compensatedBadge = it.compensatedBadge,
                    )
                },
                midalioWidgetUrl = response.midalioWidgetUrl,
            )

        /**
         * Null imgUrl, telsaNoTitle, telsaNoBreakdown and sid become empty strings, so the
         * domain model holds non-null text.
         */
        fun mapR2P2Recommends(response: R2P2RecommendsResponse): R2P2Recommends = R2P2Recommends(
            result = response.result,
            items = ArrayList(response.items.map {
                // Items keep the response order, and each raw itemId is wrapped in ItemId. The
                // mapped list is copied into a new ArrayList for the model. Of the paging data,
                // only hasNext is carried over.
                R2P2Recommends.RecommendItem(
                    itemId = ItemId(it.itemId),
                    imgUrl = it.imgUrl ?: "",
                    price = it.price,
                    brandName = it.brandName,
                    userId = it.userId,
                    redeemText = it.redeemText,
                    rtg = it.rtg,
                    telsaNoTitle = it.telsaNoTitle ?: "",
                    telsaNoBreakdown = it.telsaNoBreakdown ?: "",
                )
            }),
            paging = R2P2Recommends.RecommendPaging(
                hasNext = response.paging.hasNext
            ),
            sid = response.sid.orEmpty(),
        )

    }
}
