/*
 * Fetches the balance through ApiService and turns the v4 Balance response into the BalanceResult
 * model, wrapped in a Result. fetchBalance calls the service and then the private mapper, which
 * copies top-level fields one to one. The nested rakutenPay block, its inner balance and the
 * failure block are converted only when present. A null sub-object therefore stays null instead of
 * becoming an empty model.
 */
package app.balance.banner

import java.util.concurrent.CancellationException
import app.network.ApiService
import jp.co.ixralia.fril.network.response.v4.Balance
import torrelio.BalanceResult

class BalanceRepository(
    private val service: ApiService
) {
    // Cancellation is rethrown instead of being returned as a failure.
    suspend fun fetchBalance(): Result<BalanceResult> = runCatching {
        // Any exception from this suspending call or from the mapping below becomes a failed
        // Result rather than escaping to the caller.
        val balance = service.getBalance()
        balance.toBalanceModel()
    }.onFailure { if (it is CancellationException) throw it }

    private fun Balance.toBalanceModel(): BalanceResult {
        return BalanceResult(
            result = result,
            summary = summary,
            balance = balance,
            point = point,
            withdrawal = withdrawal,
            bank = bank,
            idVerifyPending = idVerifyPending,
            pendingCount = pendingCount,
            rakutenIdConnected = rakutenIdConnected,
            nearlyExpiringDate = nearlyExpiringDate,
            rakutenPay = rakutenPay?.let {
                // This is built only when rakutenPay is non-null. Its inner balance is mapped the
                // same way, so a rakutenPay with no balance gives details whose balance is null.
                BalanceResult.BalanceDetails(
                    serviceAvailable = it.serviceAvailable,
                    authenticated = it.authenticated,
                    balance = it.balance?.let { bd ->
                        BalanceResult.BalanceDetails.BalanceDetailItem(
                            summary = bd.summary,
                            cash = bd.cash,
                            superPoint = bd.superPoint,
                            fixedSuperPoint = bd.fixedSuperPoint,
                            termSuperPoint = bd.termSuperPoint,
                        )
                    },
                    errorMessage = it.errorMessage,
                )
            },
            failure = failure?.let {
                // Bank-account failure data is copied field for field, and a missing failure
                // leaves this null.
                BalanceResult.BankAccountFailure(
                    accountNumber = it.accountNumber,
                    branchCode = it.branchCode,
                    depositType = it.depositType,
                    bankName = it.bankName,
                    firstName = it.firstName,
                    lastName = it.lastName,
                )
            },
        )
    }
}
