/*
 * Fetches the outlet page for an audience on the AppServices.io dispatcher, converts the network
 * response into an OutletPage, and returns either that page or the error in a Result.
 * loadOutletPage calls the service and hands the response to the private mapper, which it reaches
 * through the companion object. Any thrown error becomes a failure, except cancellation, which is
 * rethrown. The mapper builds the four page sections from the response and turns missing text
 * fields into empty strings.
 */
package app.outlet2

import app.constants.AppServices
import app.home.toBanner
import app.itemdetail.Discount
import app.itemdetail.SearchResultItem
import app.network.ApiService
import app.outlet3.Audience
import app.outlet3.OutletPage
import java.util.concurrent.CancellationException
import jp.co.ixralia.fril.network.response.v4.OutletPageResponse
import kotlinx.coroutines.withContext

class OutletPageLoader(
    private val frilService: ApiService,
) {

    suspend fun loadOutletPage(
        audience: Audience
    ):Result<OutletPage> {
        return withContext(AppServices.io) {

            try {
                // Both the request and the mapping run inside the try block, so an exception from
                // either one becomes Result.failure.
                val response = frilService.getOutletPage(audience.getId())
                Result.success(mapper.mapOutletPage(response))
            } catch (e : Throwable){
                // Cancellation is rethrown rather than wrapped so that the calling coroutine still
                // stops. Catching Throwable without this check would turn a cancel into an
                // ordinary failure result.
                if (e is CancellationException){
                    throw e
                }else {
                    return@withContext Result.failure(e)
                }
            }
        }
    }

    private object OutletPageMapper {

        fun mapOutletPage(response: OutletPageResponse):OutletPage{
            val topBanners = response.topBanners.map { banner -> banner.toBanner() }
            val pickupBrands = response.pickupBrands.map { brand ->
                OutletPage.PickupBrand(
                    id = brand.brandId,
                    name = brand.brandName.orEmpty(),
                    imageUrl = brand.imageUrl.orEmpty(),
                    url = brand.url.orEmpty()
                )
            }
            // Each theme's items are mapped to SearchResultItem. An item without doublePrice gets
            // a null discount; otherwise its discount amount, rate and maker suggested price are
            // copied into a Discount.
            val themeSearchItems = response.themeSearchItems.map { themeSearchItem ->
                OutletPage.ThemeSearchItem(
                    id = themeSearchItem.id,
                    theme = themeSearchItem.theme.orEmpty(),
                    url = themeSearchItem.url.orEmpty(),
                    items = themeSearchItem.items.map { item ->
                        SearchResultItem(
                            itemId = item.id,
                            imageUrl = item.imageUrl.orEmpty(),
                            brandName = item.brandName.orEmpty(),
                            price = item.price,
                            discount = item.doublePrice?.let { doublePrice ->
                                Discount(
                                    discountAmount = doublePrice.discountAmount,
                                    discountRate = doublePrice.discountRate,
                                    makerSuggestedPrice = doublePrice.makerSuggestedPrice,
                                )
                            },
                            isSoldOut = item.isSoldOut,
                            isLiked = item.isLiked
                        )
                    })
            }
            val middleBanners = response.middleBanners.map { banner -> banner.toBanner() }

            return OutletPage(
                topBanners = topBanners,
                pickupBrands = pickupBrands,
                themeSearchItems = themeSearchItems,
                middleBanners = middleBanners
            )

        }
    }

    companion object {
        private val mapper = OutletPageMapper
    }
}
