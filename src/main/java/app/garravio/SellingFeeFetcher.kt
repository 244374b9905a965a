/*
 * Asks the API service for the fee on a given selling price. It copies the response's selling fee,
 * cashback fee, cashback rate and note into a SellingFee and returns it as a Result.
 */
package app.garravio

import app.itemdetail.SellingFee
import app.network.ApiService
import java.util.concurrent.CancellationException
import jp.co.ixralia.fril.network.response.v4.SellingFeeResponse

class SellingFeeFetcher(private val frilService: ApiService) {

    suspend fun fetchSellingFee(sellingPrice: Int, itemId: Long?): Result<SellingFee> {
    	return try { 
            // A null itemId is passed through to the service as is.
            val response: SellingFeeResponse = frilService.getSellingFee(sellingPrice, itemId)
            val sellingFee = SellingFee(
                response.sellingFee,
                response.cashbackFee,
                response.cashbackRate,
                response.note
            )
            Result.success(sellingFee)
        } catch (e: CancellationException) {
            throw e
        } catch (e: Throwable) {
            Result.failure(e)
        }
    }
}
