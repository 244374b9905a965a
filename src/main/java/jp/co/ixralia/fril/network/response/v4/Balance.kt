/*
 * Gson model for a v4 balance response, in which Balance carries top-level flags and amounts and
 * nested Failure, RakutenPay and RakutenBalance are filled from the matching nested JSON objects.
 * Each property is bound to its snake_case key through SerializedName, imported as JsonField.
 * Nothing here computes or checks amounts.
 */
package jp.co.ixralia.fril.network.response.v4

import java.io.Serializable
import com.google.gson.annotations.SerializedName as JsonField

/**
 * No parameter has a default, so Gson finds no no-arg constructor and fills fields without running
 * the Kotlin constructor; a missing key then leaves Boolean false, Long or Int 0, and references
 * null.
 */
data class Balance(
        @JsonField("result")
        val result: Boolean,

        @JsonField("summary")
        val summary: Long,

        @JsonField("balance")
        val balance: Long,

        @JsonField("point")
        val point: Long,

        @JsonField("withdrawal")
        val withdrawal: Boolean,

        @JsonField("bank")
        val bank: Boolean,

        @JsonField("idverify_pending")
        val idVerifyPending: Boolean,

        @JsonField("pending_count")
        val pendingCount: Int,

        @JsonField("rakuten_id_connected")
        val rakutenIdConnected: Boolean,

        @JsonField("nearly_expiring_date")
        val nearlyExpiringDate: String?,

        @JsonField("rakuten_pay")
        val rakutenPay: RakutenPay?,

        @JsonField("failure")
        val failure: Failure?
) {
    /**
     * Only this nested type implements java.io.Serializable, so it can go through Java
     * serialization on its own, apart from Balance.
     */
    data class Failure(
        @JsonField("account_number")
        val accountNumber: String,

        @JsonField("branch_code")
        val branchCode: Int,

        @JsonField("deposit_type")
        val depositType: Int,

        @JsonField("bank_name")
        val bankName: String,

        @JsonField("first_name")
        val firstName: String,

        @JsonField("last_name")
        val lastName: String
    ) : Serializable

    data class RakutenPay(
            @JsonField("service_available")
            val serviceAvailable: Boolean,

            @JsonField("authenticated")
            val authenticated: Boolean?,

            @JsonField("balance")
            val balance: RakutenBalance?,

            @JsonField("error_message")
            val errorMessage: String?
    ) {
        /**
         * The hand-written toString keeps the same five fields in declaration order, so only the
         * printed prefix differs from the generated one.
         */
        data class RakutenBalance(
                @JsonField("summary")
                val summary: Long,

                @JsonField("cash")
                val cash: Long,

                @JsonField("super_point")
                val superPoint: Long,

                @JsonField("fixed_super_point")
                val fixedSuperPoint: Long,

                @JsonField("term_super_point")
                val termSuperPoint: Long
        ) {
            // Printed under the short name "Balance"
            override fun toString(): String =
                    "Balance(summary=" + summary + ", cash=" + cash + ", superPoint=" + superPoint +
                            ", fixedSuperPoint=" + fixedSuperPoint + ", termSuperPoint=" + termSuperPoint + ")"
        }
    }
}
