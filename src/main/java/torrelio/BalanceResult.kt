package torrelio

/**
 * The balance as BalanceRepository reads it from the API: amounts, account flags, the Rakuten Pay
 * balance and the bank account failure, each nested part null when the response omits it.
 */
data class BalanceResult(
    val result: Boolean,
    val summary: Long,
    val balance: Long,
    val point: Long,
    val withdrawal: Boolean,
    val bank: Boolean,
    val idVerifyPending: Boolean,
    val pendingCount: Int,
    val rakutenIdConnected: Boolean,
    val nearlyExpiringDate: String?,
    val rakutenPay: BalanceDetails?,
    val failure: BankAccountFailure?,
) {
    data class BalanceDetails(
        val serviceAvailable: Boolean,
        val authenticated: Boolean?,
        val balance: BalanceDetailItem?,
        val errorMessage: String?,
    ) {
        data class BalanceDetailItem(
            val summary: Long,
            val cash: Long,
            val superPoint: Long,
            val fixedSuperPoint: Long,
            val termSuperPoint: Long,
        )
    }

    data class BankAccountFailure(
        val accountNumber: String,
        val branchCode: Int,
        val depositType: Int,
        val bankName: String,
        val firstName: String,
        val lastName: String,
    )
}
