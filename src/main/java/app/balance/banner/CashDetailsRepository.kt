package app.balance.banner

import java.util.concurrent.CancellationException
import app.network.ApiService
import jp.co.ixralia.fril.network.response.v4.TorreLioDetails
import torrelio.TorreLioDetails as CashDetailsResult

/**
 * Fetches cash details and maps them into CashDetailsResult for the banner.
 */
class CashDetailsRepository(
    private val service: ApiService,
) {
    // Cancellation is rethrown instead of being returned as a failure.
    suspend fun fetchCashDetails(): Result<CashDetailsResult> = runCatching {
        val details = service.getTorreLioDetails()
        details.toCashDetailsResult()
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * torreLio is read without a null check, so the mapping assumes the response always
     * contains it.
     */
    private fun TorreLioDetails.toCashDetailsResult(): CashDetailsResult {
        return CashDetailsResult(
            result = result,
            authenticationStatus = authenticationStatus,
            reEKycFlg = reEKycFlg,
            torreLio = CashDetailsResult.TorreLio(
                summary = torreLio.summary,
                basic = torreLio.basic,
                premium = torreLio.premium,
            ),
        )
    }
}
