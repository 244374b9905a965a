/*
 * Reads and updates the user's bank account through ApiService and converts the v1 responses into
 * wallet models. Each public suspend function wraps both the service call and its mapping in
 * runCatching, so network or mapping exceptions reach callers as failed Results. fetchBankAccount
 * maps BankAccountResponse through toBankAccountResult. postBankAccount sends six fields and maps
 * the reply through toPostBankAccountResult. The class holds no state beyond the injected service.
 */
package app.balance.banner

import java.util.concurrent.CancellationException
import app.network.ApiService
import jp.co.ixralia.fril.network.response.v1.BankAccountResponse
import jp.co.ixralia.fril.network.response.v1.PostBankAccountResponse
import wallet.BankAccount as BankAccountResult
import wallet.PostBankAccount as PostBankAccountResult

class BankAccountRepository(
    private val service: ApiService
) {
    // Cancellation is rethrown instead of being returned as a failure.
    suspend fun fetchBankAccount(): Result<BankAccountResult> = runCatching {
        val bankAccount = service.getBankAccount()
        bankAccount.toBankAccountResult()
    }.onFailure { if (it is CancellationException) throw it }

    /**
     * All text fields are forwarded as given, so validation of empty values is left to the server.
     */
    suspend fun postBankAccount(
        bankCodeId: String,
        depositType: Int,
        branchCode: String,
        accountNumber: String,
        lastName: String,
        firstName: String,
    ): Result<PostBankAccountResult> = runCatching {
        // The argument names change here: bankCodeId is sent as bankId and depositType as
        // accountType.
        val result = service.updateBank(
            bankId = bankCodeId,
            accountType = depositType,
            branchCode = branchCode,
            accountNumber = accountNumber,
            lastName = lastName,
            firstName = firstName,
        )
        // If the reply carries an error value but no exception was thrown, it still comes back as
        // a successful Result. Callers must therefore inspect result and error themselves.
        result.toPostBankAccountResult()
    }.onFailure { if (it is CancellationException) throw it }

    private fun BankAccountResponse.toBankAccountResult(): BankAccountResult {
        return BankAccountResult(
            result = result,
            bankAccount = bankAccount?.let {
                // This is built only when bankAccount is non-null, and a null account stays null
                // in the result.
                BankAccountResult.Account(
                    bankCodeId = it.bankCodeId,
                    depositType = it.depositType,
                    branchCode = it.branchCode,
                    accountNumber = it.accountNumber,
                    lastName = it.lastName,
                    firstName = it.firstName,
                )
            }
        )
    }
    private fun PostBankAccountResponse.toPostBankAccountResult(): PostBankAccountResult {
        return PostBankAccountResult(
            result = result,
            error = error,
        )
    }
}
