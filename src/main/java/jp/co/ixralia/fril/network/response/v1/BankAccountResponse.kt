/*
 * Gson parses a bank account reply into a result flag plus an optional nested account holding its
 * codes, number and holder name.
 */
package jp.co.ixralia.fril.network.response.v1

import com.google.gson.annotations.SerializedName as b_2

data class BankAccountResponse(
    @field:b_2("result") val result: Boolean,
    @field:b_2("bank") val bankAccount: BankAccount?
) {
    /**
     * Both Int codes read as 0 when their keys are missing.
     */
    data class BankAccount(
        @field:b_2("bank_code_id") val bankCodeId: Int = 0,
        @field:b_2("deposit_type") val depositType: Int = 0,
        @field:b_2("branch_code") val branchCode: String?,
        @field:b_2("account_number") val accountNumber: String?,
        @field:b_2("last_name") val lastName: String?,
        @field:b_2("first_name") val firstName: String?
    )
}
