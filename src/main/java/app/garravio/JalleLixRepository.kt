/*
 * Fetches the user's favorite brands from the API and turns the response into a
 * FavoriteBrandsResult. That result holds JalleLix2 entries plus the response's result value, and
 * fetchFavoriteBrands wraps it in a Result.
 */
package app.garravio

import app.itemdetail.JalleLix2
import app.itemdetail.FavoriteBrandsResult
import app.network.ApiService
import java.util.concurrent.CancellationException
import jp.co.ixralia.fril.network.response.v3.FavoriteBrandsResponse

class JalleLixRepository(private val service: ApiService) {

    suspend fun fetchFavoriteBrands(): Result<FavoriteBrandsResult> {
        val favoriteBrandsResourceResult =
            runCatching { mapFavoriteBrands(service.getFavoriteBrands()) }

        // Cancellation is rethrown so the calling coroutine still cancels. Any other failure,
        // including one thrown while mapping, is returned as a failed Result.
        if (favoriteBrandsResourceResult.isFailure) {
            val t = favoriteBrandsResourceResult.exceptionOrNull()
            if (t is CancellationException) throw t
        }
        return favoriteBrandsResourceResult
    }

    /** 受け取ったFavoriteBrandsResponseから必要な情報のみ取り出して必要な内容をFavoriteBrandsResultにまとめる
     *
     * @return FavoriteBrandsResult */
    fun mapFavoriteBrands(favoriteBrandsResponse: FavoriteBrandsResponse): FavoriteBrandsResult {
        val favoriteBrands = favoriteBrandsResponse.favoriteBrands
        // Keeps the response order, and an empty favoriteBrands list gives an empty list.
        val jalleLixResults = favoriteBrands.mapTo(ArrayList()) {
            JalleLix2(it.brandId, it.name)
        }
        return FavoriteBrandsResult(jalleLixResults, favoriteBrandsResponse.result)
    }
}
