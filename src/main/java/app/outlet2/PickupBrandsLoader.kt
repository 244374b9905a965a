/*
 * Fetches the pickup brand list for an audience on the AppServices.io dispatcher and returns it in
 * a Result. Errors become failures, and cancellation is rethrown so the caller's coroutine still
 * stops.
 */
package app.outlet2

import app.constants.AppServices
import app.network.ApiService
import app.outlet3.Audience
import app.outlet3.PickupBrand
import java.util.concurrent.CancellationException
import jp.co.ixralia.fril.network.response.v4.PickupBrandsResponse
import kotlinx.coroutines.withContext

class PickupBrandsLoader(
    private val frilService: ApiService
) {

    suspend fun loadPickupBrands(
        audience: Audience
    ):Result<List<PickupBrand>> {
        return withContext(AppServices.io) {

            try {
                val response = frilService.getPickupBrands(audience.getId())
                Result.success(mapper.mapPickupBrands(response))
            } catch (e:Throwable){
                if (e is CancellationException){
                    throw e
                }else{
                    return@withContext Result.failure(e)
                }
            }
        }
    }

    private object PickupBrandsMapper {

        fun mapPickupBrands(response: PickupBrandsResponse):List<PickupBrand>{
            // A null brands field gives an empty list, so callers see no difference between a
            // missing list and an empty one. Null names, kana names and URLs become empty strings.
            return response.brands?.map { brand ->
                PickupBrand(
                    id = brand.id,
                    name = brand.name.orEmpty(),
                    kanaName = brand.kanaName.orEmpty(),
                    url = brand.url.orEmpty()
                )
            } ?: emptyList()
        }
    }

    companion object {
        private val mapper = PickupBrandsMapper
    }
}
