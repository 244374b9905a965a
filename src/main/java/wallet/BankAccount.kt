/*
 * Pairs a result flag with an optional account whose bank code and deposit type are required.
 */
package wallet

data class BankAccount(
    val result: Boolean,
    val bankAccount: Account?,
) {
    data class Account(
        val bankCodeId: Int,
        val depositType: Int,
        val branchCode: String?,
        val accountNumber: String?,
        val lastName: String?,
        val firstName: String?,
    )
}
