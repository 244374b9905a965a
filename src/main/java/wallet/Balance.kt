/*
 * Models a balance lookup result as plain data. It holds account totals and flags, an optional
 * payment-service section with its own cash and point breakdown, and optional failure details
 * naming a bank account.
 */
package wallet

import java.io.Serializable

/**
 * 残高取得結果。
 */
data class Balance(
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
    val rakutenPay: RakutenPay?,
    val failure: Failure?,
) {

    data class RakutenPay(
        val serviceAvailable: Boolean,
        val authenticated: Boolean?,
        val balance: Balance?,
        val errorMessage: String?,
    ) {
        /**
         * Inside RakutenPay, the name Balance refers to this nested class, not the outer one.
         */
        data class Balance(
            val summary: Long,
            val cash: Long,
            val superPoint: Long,
            val fixedSuperPoint: Long,
            val termSuperPoint: Long,
        )
    }

    /**
     * Unlike the enclosing types, this class is Serializable.
     */
    data class Failure(
        val accountNumber: String,
        val branchCode: Int,
        val depositType: Int,
        val bankName: String,
        val firstName: String,
        val lastName: String,
    ) : Serializable
}
